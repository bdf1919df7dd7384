package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NewTopDialog$6 extends KeyAdapter {
   private final ProjectSelectDialog dialog;

   NewTopDialog$6(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void keyPressed(KeyEvent event) {
      this.dialog.newProjectButton_keyPressed(event);
   }
}
