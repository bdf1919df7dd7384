/*
 * Forwards every action event to the menu bar's menuUserLogin_actionPerformed. The menu bar
 * reference is fixed at construction.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemUserLogin_actionAdapter implements ActionListener {
   private final MainMenuBar menuPanel;

   MainMenuBar_menuItemUserLogin_actionAdapter(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.menuPanel.menuUserLogin_actionPerformed(event);
   }
}
