/*
 * Forwards a resize of the ZoomPanel to this_componentResized only while owner.active is true. The
 * flag is cleared first, so later resizes are dropped until something sets it again.
 */
package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ZoomPanel_this_componentAdapter extends ComponentAdapter {
   private final ZoomPanel owner;

   ZoomPanel_this_componentAdapter(ZoomPanel owner) {
      this.owner = owner;
   }

   public void componentResized(ComponentEvent event) {
      if (this.owner.active) {
         this.owner.active = false;
         this.owner.this_componentResized(event);
      }

   }
}
