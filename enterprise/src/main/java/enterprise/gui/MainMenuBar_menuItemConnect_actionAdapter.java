/*
 * Calls MainController.getFirstConnection on each action of the connect item. The event is
 * ignored, and the adapter keeps no reference to the menu bar.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemConnect_actionAdapter implements ActionListener {
    MainMenuBar_menuItemConnect_actionAdapter() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.getFirstConnection();
    }
}
