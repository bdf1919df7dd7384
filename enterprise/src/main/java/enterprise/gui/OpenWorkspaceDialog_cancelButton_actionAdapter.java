/*
 * Forwards each action event from the cancel button to the dialog's cancelButton_actionPerformed.
 * The dialog reference is fixed at construction.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWorkspaceDialog_cancelButton_actionAdapter implements ActionListener {
   private final OpenWorkspaceDialog openDialog;

   OpenWorkspaceDialog_cancelButton_actionAdapter(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.openDialog.cancelButton_actionPerformed(event);
   }
}
