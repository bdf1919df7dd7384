/*
 * Disconnects only when MainController.database reports a connection; with no connection the
 * action does nothing.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemDisconnect_actionAdapter implements ActionListener {
    MainMenuBar_menuItemDisconnect_actionAdapter() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        if (MainController.database.isConnected()) {
            MainController.disconnect();
        }
    }
}
