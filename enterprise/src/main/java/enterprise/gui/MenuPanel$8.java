package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MenuPanel$8 implements ActionListener {
   private final MainMenuBar menuPanel;

   MenuPanel$8(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.menuPanel.jMenuItemRegister_actionPerformed(event);
   }
}
