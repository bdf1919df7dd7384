package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MenuPanel$5 extends MouseAdapter {
   private final MainMenuBar menuPanel;

   MenuPanel$5(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void mouseEntered(MouseEvent event) {
      this.menuPanel.menuZoomQuality_mouseEntered(event);
   }
}
