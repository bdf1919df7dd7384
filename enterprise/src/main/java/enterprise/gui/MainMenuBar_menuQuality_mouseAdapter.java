/*
 * Reports only mouse-entered events to the menu bar's menuZoomQuality_mouseEntered. Every other
 * mouse event falls to MouseAdapter's empty defaults.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainMenuBar_menuQuality_mouseAdapter extends MouseAdapter {
   private final MainMenuBar menuPanel;

   MainMenuBar_menuQuality_mouseAdapter(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void mouseEntered(MouseEvent event) {
      this.menuPanel.menuZoomQuality_mouseEntered(event);
   }
}
