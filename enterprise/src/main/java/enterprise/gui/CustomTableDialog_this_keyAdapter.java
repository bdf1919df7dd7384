/*
 * Passes key presses to the dialog's this_keyPressed handler; key releases and typed keys are
 * ignored.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CustomTableDialog_this_keyAdapter extends KeyAdapter {
    CustomTableDialog_this_keyAdapter(CustomTableDialog dialog) {
        this.dialog = dialog;
    }

    public void keyPressed(KeyEvent e) {
        dialog.this_keyPressed(e);
    }

    private final CustomTableDialog dialog;
}
