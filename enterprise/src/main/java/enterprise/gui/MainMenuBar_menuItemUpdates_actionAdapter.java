/*
 * Forwards each action event to jMenuItemUpdates_actionPerformed on the menu bar supplied to the
 * constructor. The adapter adds no logic of its own.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemUpdates_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemUpdates_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.jMenuItemUpdates_actionPerformed(e);
    }
}
