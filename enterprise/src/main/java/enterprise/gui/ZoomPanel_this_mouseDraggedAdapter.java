/*
 * Passes drags made with the left button to this_mouseDragged. Such a drag is dropped when
 * owner.dirty is set and the right button is also held; drags without the left button never
 * arrive.
 */
package enterprise.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class ZoomPanel_this_mouseDraggedAdapter extends MouseMotionAdapter {
   private final ZoomPanel owner;

   ZoomPanel_this_mouseDraggedAdapter(ZoomPanel owner) {
      this.owner = owner;
   }

   public void mouseDragged(MouseEvent event) {
      // only drags with the left button, ignoring right-button drags while dirty
      if ((event.getModifiers() & 16) != 0) {
         if (this.owner.dirty && (event.getModifiers() & 4) != 0) {
            return;
         }

         this.owner.this_mouseDragged(event);
      }

   }
}
