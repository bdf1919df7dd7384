/*
 * Forwards window-closing events to LoginDialog.this_windowClosing; all other window events keep
 * WindowAdapter's empty defaults.
 */
package enterprise.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LoginDialog_this_windowAdapter extends WindowAdapter {
    LoginDialog_this_windowAdapter(LoginDialog dialog) {
        this.dialog = dialog;
    }

    public void windowClosing(WindowEvent e) {
        dialog.this_windowClosing(e);
    }

    private final LoginDialog dialog;
}
