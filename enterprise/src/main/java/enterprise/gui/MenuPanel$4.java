package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MenuPanel$4 extends KeyAdapter {
   private final MainMenuBar menuPanel;

   MenuPanel$4(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void keyPressed(KeyEvent event) {
      this.menuPanel.mainframe_keyPressed(event);
   }
}
