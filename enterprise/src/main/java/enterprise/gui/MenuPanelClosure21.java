package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure21 implements ActionListener {
    MenuPanelClosure21() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.chooseTemplate();
    }
}
