package enterprise.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ZoomPanelClosure6 extends FocusAdapter {
   private final ZoomPanel owner;

   ZoomPanelClosure6(ZoomPanel owner) {
      this.owner = owner;
   }

   public void focusGained(FocusEvent event) {
      if (ZoomPanel._access$11(this.owner) && ZoomPanel._access$12(this.owner) && !ZoomPanel._access$13(this.owner)) {
         ZoomPanel._access$14(this.owner, false);
      }

   }

   public void focusLost(FocusEvent event) {
      ZoomPanel._access$14(this.owner, true);
   }
}
