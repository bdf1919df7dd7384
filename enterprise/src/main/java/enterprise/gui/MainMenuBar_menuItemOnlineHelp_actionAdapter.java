/*
 * Passes each action event unchanged to menuOnlineHelphttp_actionPerformed on the menu bar given
 * at construction. That menu bar must not be null for the call to succeed.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemOnlineHelp_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemOnlineHelp_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.menuOnlineHelphttp_actionPerformed(e);
    }
}
