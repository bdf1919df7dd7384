package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanel$9 implements ActionListener {
   private final MainMenuBar menuPanel;

   MenuPanel$9(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.menuPanel.menuUserLogin_actionPerformed(event);
   }
}
