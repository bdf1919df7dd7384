package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopDialog$4 implements ActionListener {
   private final ProjectSelectDialog dialog;

   NewTopDialog$4(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog._access$2(this.dialog, event);
   }
}
