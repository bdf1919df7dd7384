/*
 * When the mouse enters the file menu, sets MainController.ready to true before calling
 * menuFile_mouseEntered. This is the reverse of the table adapters, which clear the flag on clicks
 * and moves.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainMenuBar_menuFile_mouseAdapter extends MouseAdapter {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuFile_mouseAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.MouseAdapter, java.awt.event.MouseListener
    public void mouseEntered(MouseEvent e) {
        MainController.ready = true;
        this.menuPanel.menuFile_mouseEntered(e);
    }
}
