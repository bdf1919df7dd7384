package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanel$7 implements ActionListener {
   private final MainMenuBar menuPanel;

   MenuPanel$7(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.menuPanel.jMenuItemRelease_actionPerformed(event);
   }
}
