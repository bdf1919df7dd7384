/*
 * Forwards the launch-SQL button's action to the static TagEditDialog.launchSQL_actionPerformed
 * together with the dialog this adapter was built with.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditDialog_launchSqlButton_actionAdapter implements ActionListener {
   private final TagEditDialog owner;

   TagEditDialog_launchSqlButton_actionAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog.launchSQL_actionPerformed(this.owner, event);
   }
}
