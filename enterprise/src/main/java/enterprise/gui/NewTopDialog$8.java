package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewTopDialog$8 implements ActionListener {
   private final ProjectSelectDialog dialog;

   NewTopDialog$8(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.createItNow_actionPerformed(event);
   }
}
