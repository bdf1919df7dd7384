package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure25 implements ActionListener {
    MenuPanelClosure25() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.connectionSettingsEdited = true;
        MainController.getFirstConnectionSettings();
    }
}
