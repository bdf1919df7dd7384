package enterprise.gui;

import enterprise.MainController;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuPanelClosure extends MouseAdapter {
    private final MainMenuBar menuPanel;

    MenuPanelClosure(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent e) {
        MainController.ready = true;
        this.menuPanel.menuFile_mouseEntered(e);
    }
}
