/*
 * Passes each OK button action to LoginDialog.zOKButton_actionPerformed on the dialog supplied to
 * the constructor, adding no logic of its own.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginDialog_okButton_actionAdapter implements ActionListener {
    LoginDialog_okButton_actionAdapter(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.zOKButton_actionPerformed(e);
    }

    private final LoginDialog dialog;
}
