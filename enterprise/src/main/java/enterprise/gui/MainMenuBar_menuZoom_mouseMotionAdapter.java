/*
 * Passes mouse-moved events to the menu bar's jMenu2_mouseMoved. Drag events reach
 * MouseMotionAdapter's empty default and are ignored.
 */
package enterprise.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class MainMenuBar_menuZoom_mouseMotionAdapter extends MouseMotionAdapter {
   private final MainMenuBar menuPanel;

   MainMenuBar_menuZoom_mouseMotionAdapter(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void mouseMoved(MouseEvent event) {
      this.menuPanel.jMenu2_mouseMoved(event);
   }
}
