/*
 * Handles mouse events on the image panel's button. On hover it shows and focuses the owning
 * dialog's image panel when the object combo has items, and hides it when the combo is empty. On
 * click it refocuses and revalidates that panel.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OpenWorkspaceDialogImagePanel_button_mouseAdapter extends MouseAdapter {
   private final OpenWorkspaceDialogImagePanel imagePanel;

   OpenWorkspaceDialogImagePanel_button_mouseAdapter(OpenWorkspaceDialogImagePanel imagePanel) {
      this.imagePanel = imagePanel;
   }

   public void mouseEntered(MouseEvent event) {
      // An item count of 0 hides the panel; any other count shows it.
      if(OpenWorkspaceDialogImagePanel.getOwner(this.imagePanel).objectCombo.getItemCount() != 0) {
         OpenWorkspaceDialogImagePanel.getOwner(this.imagePanel).imagePanel.setVisible(true);
         OpenWorkspaceDialogImagePanel.getOwner(this.imagePanel).imagePanel.requestFocus();
      } else {
         OpenWorkspaceDialogImagePanel.getOwner(this.imagePanel).imagePanel.setVisible(false);
      }
   }

   public void mouseClicked(MouseEvent event) {
      OpenWorkspaceDialogImagePanel.getOwner(this.imagePanel).imagePanel.requestFocus();
      OpenWorkspaceDialogImagePanel.getOwner(this.imagePanel).imagePanel.validate();
   }
}
