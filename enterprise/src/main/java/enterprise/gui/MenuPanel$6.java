package enterprise.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MenuPanel$6 extends MouseMotionAdapter {
   private final MainMenuBar menuPanel;

   MenuPanel$6(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void mouseMoved(MouseEvent event) {
      this.menuPanel.jMenu2_mouseMoved(event);
   }
}
