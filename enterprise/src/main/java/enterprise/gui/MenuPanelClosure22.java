package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure22 implements ActionListener {
    MenuPanelClosure22() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.confODBC();
    }
}
