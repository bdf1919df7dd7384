package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectDialogClosure2 implements ActionListener {
    ConnectDialogClosure2(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.cancelled = true;
        dialog.accepted = true;
        dialog.dispose();
    }

    private final LoginDialog dialog;
}
