/*
 * Forwards the register menu item's action events to
 * MainMenuBar.jMenuItemRegister_actionPerformed; the adapter holds only the menu bar reference.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBarRegisterActionListener implements ActionListener {
   private final MainMenuBar menuPanel;

   MainMenuBarRegisterActionListener(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.menuPanel.jMenuItemRegister_actionPerformed(event);
   }
}
