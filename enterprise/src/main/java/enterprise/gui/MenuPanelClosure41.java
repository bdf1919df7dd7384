package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure41 implements ActionListener {
    private final MainMenuBar menuPanel;

    MenuPanelClosure41(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.jMenuItemUpdates_actionPerformed(e);
    }
}
