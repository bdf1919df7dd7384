/*
 * Forwards each action event from the OK button to the dialog's okButton_actionPerformed. The
 * dialog reference is fixed at construction.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWorkspaceDialog_okButton_actionAdapter implements ActionListener {
   private final OpenWorkspaceDialog openDialog;

   OpenWorkspaceDialog_okButton_actionAdapter(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.openDialog.okButton_actionPerformed(event);
   }
}
