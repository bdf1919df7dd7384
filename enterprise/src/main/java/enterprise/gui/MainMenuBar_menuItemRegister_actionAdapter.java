/*
 * Forwards each action event to the menu bar's jMenuItemEditorReg_actionPerformed, so the handling
 * lives in MainMenuBar. The adapter only stores the reference.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemRegister_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemRegister_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.jMenuItemEditorReg_actionPerformed(e);
    }
}
