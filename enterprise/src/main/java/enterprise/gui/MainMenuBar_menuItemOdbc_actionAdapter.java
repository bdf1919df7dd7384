/*
 * Calls MainController.confODBC on every action event. It ignores the event itself and holds no
 * state.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemOdbc_actionAdapter implements ActionListener {
    MainMenuBar_menuItemOdbc_actionAdapter() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.confODBC();
    }
}
