/*
 * Forwards the continue button's action event to DatabaseErrorGUI.continueButton_actionPerformed
 * on the error dialog given at construction, adding no logic of its own here.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseErrorGUI_continueButton_actionAdapter implements ActionListener {
    DatabaseErrorGUI_continueButton_actionAdapter(DatabaseErrorGUI errorDialog) {
        this.errorDialog = errorDialog;
    }

    public void actionPerformed(ActionEvent e) {
        errorDialog.continueButton_actionPerformed(e);
    }

    private final DatabaseErrorGUI errorDialog;
}
