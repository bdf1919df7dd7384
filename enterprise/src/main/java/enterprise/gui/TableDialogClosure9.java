package enterprise.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TableDialogClosure9 implements ItemListener {
   private final TagEditDialog owner;

   TableDialogClosure9(TagEditDialog owner) {
      this.owner = owner;
   }

   public void itemStateChanged(ItemEvent event) {
      TagEditDialog._access$14(this.owner, event);
   }
}
