package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OpenWSDialog$6 extends MouseAdapter {
   private final OpenWSDialog$ImagePanel imagePanel;

   OpenWSDialog$6(OpenWSDialog$ImagePanel imagePanel) {
      this.imagePanel = imagePanel;
   }

   public void mouseEntered(MouseEvent event) {
      if(OpenWSDialog$ImagePanel._access$0(this.imagePanel).objectCombo.getItemCount() != 0) {
         OpenWSDialog$ImagePanel._access$0(this.imagePanel).imagePanel.setVisible(true);
         OpenWSDialog$ImagePanel._access$0(this.imagePanel).imagePanel.requestFocus();
      } else {
         OpenWSDialog$ImagePanel._access$0(this.imagePanel).imagePanel.setVisible(false);
      }
   }

   public void mouseClicked(MouseEvent event) {
      OpenWSDialog$ImagePanel._access$0(this.imagePanel).imagePanel.requestFocus();
      OpenWSDialog$ImagePanel._access$0(this.imagePanel).imagePanel.validate();
   }
}
