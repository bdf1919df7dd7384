package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CustomTableDialogClosure extends KeyAdapter {
    CustomTableDialogClosure(CustomTableDialog dialog) {
        this.dialog = dialog;
    }

    public void keyPressed(KeyEvent e) {
        dialog.this_keyPressed(e);
    }

    private final CustomTableDialog dialog;
}
