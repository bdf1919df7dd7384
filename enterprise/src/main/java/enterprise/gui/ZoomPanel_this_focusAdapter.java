/*
 * Drives the ZoomPanel's paste-active flag from focus changes. Losing focus always sets the flag.
 * Gaining focus clears it only when selView holds, the flag is set and no press happened inside
 * the panel.
 */
package enterprise.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ZoomPanel_this_focusAdapter extends FocusAdapter {
   private final ZoomPanel owner;

   ZoomPanel_this_focusAdapter(ZoomPanel owner) {
      this.owner = owner;
   }

   public void focusGained(FocusEvent event) {
      if (ZoomPanel.selView(this.owner) && ZoomPanel.getPasteActive(this.owner) && !ZoomPanel.getPressedInside(this.owner)) {
         ZoomPanel.setPasteActive(this.owner, false);
      }

   }

   public void focusLost(FocusEvent event) {
      ZoomPanel.setPasteActive(this.owner, true);
   }
}
