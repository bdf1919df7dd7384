package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseErrorGUIClosure implements ActionListener {
    DatabaseErrorGUIClosure(DatabaseErrorGUI errorDialog) {
        this.errorDialog = errorDialog;
    }

    public void actionPerformed(ActionEvent e) {
        errorDialog.continueButton_actionPerformed(e);
    }

    private final DatabaseErrorGUI errorDialog;
}
