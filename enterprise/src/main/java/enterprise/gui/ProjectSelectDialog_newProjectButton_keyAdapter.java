/*
 * Routes key presses on the new-project button to ProjectSelectDialog.newProjectButton_keyPressed;
 * key releases and typed keys fall through to KeyAdapter's empty handlers.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProjectSelectDialog_newProjectButton_keyAdapter extends KeyAdapter {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_newProjectButton_keyAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void keyPressed(KeyEvent event) {
      this.dialog.newProjectButton_keyPressed(event);
   }
}
