package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopDialog$9 implements ActionListener {
   private final ProjectSelectDialog dialog;

   NewTopDialog$9(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog._access$3(this.dialog, event);
   }
}
