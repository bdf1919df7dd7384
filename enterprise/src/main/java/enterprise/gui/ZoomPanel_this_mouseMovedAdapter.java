/*
 * Clears MainController.imagesLoaded on every move, even ignored ones. It then forwards the move
 * to this_mouseMoved unless owner.dirty is set with the right button down.
 */
package enterprise.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ZoomPanel_this_mouseMovedAdapter extends MouseMotionAdapter {
   private final ZoomPanel owner;

   ZoomPanel_this_mouseMovedAdapter(ZoomPanel owner) {
      this.owner = owner;
   }

   public void mouseMoved(MouseEvent event) {
      enterprise.MainController.imagesLoaded = false;
      if (this.owner.dirty && (event.getModifiers() & 4) != 0) {
         return;
      }

      this.owner.this_mouseMoved(event);
   }
}
