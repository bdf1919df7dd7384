package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomizeQualityClosure2 implements ActionListener {
    CustomizeQualityClosure2(CustomizeQuality dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.cancelButton_actionPerformed(e);
    }

    private final CustomizeQuality dialog;
}
