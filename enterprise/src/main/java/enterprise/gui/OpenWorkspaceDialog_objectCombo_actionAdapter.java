/*
 * When an object is chosen, loads its image from MainController using the selected project and
 * object names. It stores the image in the dialog's image panel and repaints the dialog so the
 * panel shows it.
 */
package enterprise.gui;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class OpenWorkspaceDialog_objectCombo_actionAdapter implements ActionListener {
   private final OpenWorkspaceDialog openDialog;

   OpenWorkspaceDialog_objectCombo_actionAdapter(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void actionPerformed(ActionEvent event) {
      // Both selections are cast to String, so both combos must hold strings.
      Image image = MainController.loadImageIcon((String)this.openDialog.projectCombo.getSelectedItem(), (String)this.openDialog.objectCombo.getSelectedItem());
      this.openDialog.imagePanel.setImage(image);
      this.openDialog.repaint();
   }
}
