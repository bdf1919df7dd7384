/*
 * Saves data through MainController.saveData on each action. When the connection settings were
 * edited, it calls getFirstConnection first.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemSaveToDB_actionAdapter implements ActionListener {
    MainMenuBar_menuItemSaveToDB_actionAdapter() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        if (MainController.connectionSettingsEdited) {
            MainController.getFirstConnection();
            MainController.saveData();
        } else {
            MainController.saveData();
        }
        // The flag is cleared on both paths, so getFirstConnection runs only on the first save
        // after an edit.
        MainController.connectionSettingsEdited = false;
    }
}
