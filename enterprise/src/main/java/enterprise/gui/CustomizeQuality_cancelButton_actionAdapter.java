/*
 * Forwards the cancel button's action event to CustomizeQuality.cancelButton_actionPerformed on
 * the dialog given at construction, adding no logic of its own.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomizeQuality_cancelButton_actionAdapter implements ActionListener {
    CustomizeQuality_cancelButton_actionAdapter(CustomizeQuality dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.cancelButton_actionPerformed(e);
    }

    private final CustomizeQuality dialog;
}
