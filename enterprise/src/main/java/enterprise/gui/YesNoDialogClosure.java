package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YesNoDialogClosure implements ActionListener {
   private final ConfirmDialog owner;

   YesNoDialogClosure(ConfirmDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.yesButton_actionPerformed(event);
   }
}
