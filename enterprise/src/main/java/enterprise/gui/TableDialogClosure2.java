package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableDialogClosure2 implements ActionListener {
   private final TagEditDialog owner;

   TableDialogClosure2(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog._access$4(this.owner, event);
   }
}
