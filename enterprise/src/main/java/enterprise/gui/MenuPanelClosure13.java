package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure13 implements ActionListener {
    MenuPanelClosure13() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.getProperties();
        MainController.exitSystem();
    }
}
