package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanelClosure3 implements ActionListener {
    private final MainMenuBar menuPanel;

    MenuPanelClosure3(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.menuOnlineHelphttp_actionPerformed(e);
    }
}
