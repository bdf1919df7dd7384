package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopDialog$3 implements ActionListener {
   private final ProjectSelectDialog dialog;

   NewTopDialog$3(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog._access$1(this.dialog, event);
   }
}
