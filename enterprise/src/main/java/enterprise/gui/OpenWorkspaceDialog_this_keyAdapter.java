/*
 * Sends every key-pressed event on the dialog to its this_keyPressed. Key-typed and key-released
 * events use KeyAdapter's empty defaults.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OpenWorkspaceDialog_this_keyAdapter extends KeyAdapter {
   private final OpenWorkspaceDialog openDialog;

   OpenWorkspaceDialog_this_keyAdapter(OpenWorkspaceDialog openDialog) {
      this.openDialog = openDialog;
   }

   public void keyPressed(KeyEvent event) {
      this.openDialog.this_keyPressed(event);
   }
}
