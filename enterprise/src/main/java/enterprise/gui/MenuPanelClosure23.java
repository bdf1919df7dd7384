package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure23 implements ActionListener {
    MenuPanelClosure23() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.about();
    }
}
