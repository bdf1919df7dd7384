package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenWSDialog$4 implements ActionListener {
   private final OpenWorkspaceDialog openDialog;

   OpenWSDialog$4(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.openDialog.cancelButton_actionPerformed(event);
   }
}
