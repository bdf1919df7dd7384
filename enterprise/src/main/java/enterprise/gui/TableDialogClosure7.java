package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TableDialogClosure7 implements ActionListener {
   private final TagEditDialog owner;

   TableDialogClosure7(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog._access$9(this.owner, event);
   }
}
