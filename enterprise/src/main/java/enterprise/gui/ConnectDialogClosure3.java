package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectDialogClosure3 implements ActionListener {
    ConnectDialogClosure3(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.zOKButton_actionPerformed(e);
    }

    private final LoginDialog dialog;
}
