/*
 * When the mouse enters the database menu, calls MainMenuBar.menuDatabase_mouseEntered. Unlike the
 * file menu adapter, it leaves MainController.ready untouched.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainMenuBar_menuDatabase_mouseAdapter extends MouseAdapter {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuDatabase_mouseAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent e) {
        this.menuPanel.menuDatabase_mouseEntered(e);
    }
}
