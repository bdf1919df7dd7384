package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuPanelClosure2 extends MouseAdapter {
    private final MainMenuBar menuPanel;

    MenuPanelClosure2(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent e) {
        this.menuPanel.menuDatabase_mouseEntered(e);
    }
}
