package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YesNoDialogClosure2 implements ActionListener {
   private final ConfirmDialog owner;

   YesNoDialogClosure2(ConfirmDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.noButton_actionPerformed(event);
   }
}
