package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomTableDialogClosure3 implements ActionListener {
    CustomTableDialogClosure3(CustomTableDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }

    private final CustomTableDialog dialog;
}
