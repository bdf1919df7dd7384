package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OpenWSDialog$5 extends KeyAdapter {
   private final OpenWorkspaceDialog openDialog;

   OpenWSDialog$5(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void keyPressed(KeyEvent event) {
      this.openDialog.this_keyPressed(event);
   }
}
