/*
 * Sends window-closing requests to the dialog's this_windowClosing handler, so closing from the
 * title bar runs the dialog's own code.
 */
package enterprise.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DatabaseErrorGUI_this_windowAdapter extends WindowAdapter {
    DatabaseErrorGUI_this_windowAdapter(DatabaseErrorGUI errorDialog) {
        this.errorDialog = errorDialog;
    }

    public void windowClosing(WindowEvent e) {
        errorDialog.this_windowClosing(e);
    }

    private final DatabaseErrorGUI errorDialog;
}
