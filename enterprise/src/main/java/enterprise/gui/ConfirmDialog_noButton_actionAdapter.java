/*
 * Passes the no button's action event to ConfirmDialog.noButton_actionPerformed on the dialog
 * given at construction, adding nothing.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmDialog_noButton_actionAdapter implements ActionListener {
   private final ConfirmDialog owner;

   ConfirmDialog_noButton_actionAdapter(ConfirmDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.noButton_actionPerformed(event);
   }
}
