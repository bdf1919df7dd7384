package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopDialog$2 implements ActionListener {
   private final ProjectSelectDialog dialog;

   NewTopDialog$2(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog._access$0(this.dialog, event);
   }
}
