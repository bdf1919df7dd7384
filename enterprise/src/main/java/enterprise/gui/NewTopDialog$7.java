package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopDialog$7 implements ActionListener {
   private final ProjectSelectDialog dialog;

   NewTopDialog$7(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.newProjectButton_actionPerformed(event);
   }
}
