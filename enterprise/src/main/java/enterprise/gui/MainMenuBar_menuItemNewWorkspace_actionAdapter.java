/*
 * Calls MainController.newTop for every action event and keeps no state.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class MainMenuBar_menuItemNewWorkspace_actionAdapter implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      MainController.newTop();
   }
}
