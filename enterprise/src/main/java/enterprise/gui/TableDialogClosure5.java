package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableDialogClosure5 implements ActionListener {
   private final TagEditDialog owner;

   TableDialogClosure5(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog._access$7(this.owner, event);
   }
}
