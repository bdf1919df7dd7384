/*
 * Closes the dialog on cancel by disposing it directly, so nothing from the check boxes is stored,
 * unlike the OK adapter.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomTableDialog_cancelButton_actionAdapter implements ActionListener {
    CustomTableDialog_cancelButton_actionAdapter(CustomTableDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }

    private final CustomTableDialog dialog;
}
