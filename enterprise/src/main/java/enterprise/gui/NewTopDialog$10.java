package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopDialog$10 implements ActionListener {
   private final ProjectSelectDialog dialog;

   NewTopDialog$10(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog._access$4(this.dialog, event);
   }
}
