package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DatabaseQueryDialogClosure2 extends MouseAdapter {
    DatabaseQueryDialogClosure2(QueryDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent e) {
        enterprise.MainController.canceled = false;
        dialog.dispose();
    }

    private final QueryDialog dialog;
}
