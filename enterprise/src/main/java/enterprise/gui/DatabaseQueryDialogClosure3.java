package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseQueryDialogClosure3 implements ActionListener {
    DatabaseQueryDialogClosure3(QueryDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.zSubmitButton_actionPerformed(e);
    }

    private final QueryDialog dialog;
}
