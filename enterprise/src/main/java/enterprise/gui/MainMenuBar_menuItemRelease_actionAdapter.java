/*
 * Sends every action event to the menu bar's jMenuItemRelease_actionPerformed. The stored menu bar
 * reference never changes after construction.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemRelease_actionAdapter implements ActionListener {
   private final MainMenuBar menuPanel;

   MainMenuBar_menuItemRelease_actionAdapter(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.menuPanel.jMenuItemRelease_actionPerformed(event);
   }
}
