package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWSDialog$1 implements ActionListener {
   private final OpenWorkspaceDialog openDialog;

   OpenWSDialog$1(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.openDialog.okButton_actionPerformed(event);
   }
}
