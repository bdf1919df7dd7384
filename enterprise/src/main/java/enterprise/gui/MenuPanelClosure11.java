package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure11 implements ActionListener {
    private final MainMenuBar menuPanel;

    MenuPanelClosure11(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.jMenuItemNews_actionPerformed(e);
    }
}
