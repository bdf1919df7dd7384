/*
 * Forwards the apply button's action to the static TagEditDialog.apply_actionPerformed together
 * with the dialog this adapter was built with.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditDialog_applyButton_actionAdapter implements ActionListener {
   private final TagEditDialog owner;

   TagEditDialog_applyButton_actionAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog.apply_actionPerformed(this.owner, event);
   }
}
