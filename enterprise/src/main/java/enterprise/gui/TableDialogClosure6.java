package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableDialogClosure6 implements ActionListener {
   private final TagEditDialog owner;

   TableDialogClosure6(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog._access$8(this.owner, event);
   }
}
