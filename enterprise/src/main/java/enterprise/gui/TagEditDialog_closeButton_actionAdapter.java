/*
 * Forwards the close button's action to the static TagEditDialog.close_actionPerformed together
 * with the dialog this adapter was built with.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditDialog_closeButton_actionAdapter implements ActionListener {
   private final TagEditDialog owner;

   TagEditDialog_closeButton_actionAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog.close_actionPerformed(this.owner, event);
   }
}
