/*
 * Refills the object combo for the newly chosen project. It shows and focuses the image panel,
 * fetches the project's objects from MainController and clears the combo. It enables the combo and
 * the OK button only when objects exist, then adds the objects in list order.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class OpenWorkspaceDialog_projectCombo_actionAdapter implements ActionListener {
   private final OpenWorkspaceDialog openDialog;

   OpenWorkspaceDialog_projectCombo_actionAdapter(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void actionPerformed(ActionEvent event) {
      String selectedItem = (String)this.openDialog.projectCombo.getSelectedItem();
      this.openDialog.imagePanel.setVisible(true);
      this.openDialog.imagePanel.requestFocus();
      Object[] objectList = MainController.getObjectList(selectedItem);
      this.openDialog.objectCombo.removeAllItems();
      // With an empty list both the combo and the OK button are disabled, so nothing can be
      // confirmed. getObjectList must not return null, since its length is read directly.
      if(objectList.length == 0) {
         this.openDialog.objectCombo.setEnabled(false);
         this.openDialog.okButton.setEnabled(false);
      } else {
         this.openDialog.objectCombo.setEnabled(true);
         this.openDialog.okButton.setEnabled(true);
      }

      for(int i = 0; i < objectList.length; ++i) {
         this.openDialog.objectCombo.addItem(objectList[i]);
      }

   }
}
