package enterprise.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DatabaseErrorGUIClosure2 extends WindowAdapter {
    DatabaseErrorGUIClosure2(DatabaseErrorGUI errorDialog) {
        this.errorDialog = errorDialog;
    }

    public void windowClosing(WindowEvent e) {
        errorDialog.this_windowClosing(e);
    }

    private final DatabaseErrorGUI errorDialog;
}
