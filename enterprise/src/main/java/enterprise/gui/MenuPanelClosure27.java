package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure27 implements ActionListener {
    MenuPanelClosure27() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        if (MainController.database.isConnected()) {
            MainController.disconnect();
        }
    }
}
