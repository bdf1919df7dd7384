/*
 * Cancel handler for the login dialog: it sets the dialog's cancelled flag, clears accepted, then
 * disposes the window so callers can read both flags.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginDialog_cancelButton_actionAdapter implements ActionListener {
    LoginDialog_cancelButton_actionAdapter(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.cancelled = true;
        dialog.accepted = false;
        dialog.dispose();
    }

    private final LoginDialog dialog;
}
