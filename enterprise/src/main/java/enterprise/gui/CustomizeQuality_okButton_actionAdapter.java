/*
 * Forwards the OK button's action event to CustomizeQuality.okButton_actionPerformed on the dialog
 * given at construction, adding no logic of its own.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomizeQuality_okButton_actionAdapter implements ActionListener {
    CustomizeQuality_okButton_actionAdapter(CustomizeQuality dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.okButton_actionPerformed(e);
    }

    private final CustomizeQuality dialog;
}
