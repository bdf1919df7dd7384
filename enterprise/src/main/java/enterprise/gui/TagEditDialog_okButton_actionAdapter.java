/*
 * Forwards the OK button's action to the static TagEditDialog.ok_actionPerformed together with the
 * dialog this adapter was built with.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditDialog_okButton_actionAdapter implements ActionListener {
   private final TagEditDialog owner;

   TagEditDialog_okButton_actionAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog.ok_actionPerformed(this.owner, event);
   }
}
