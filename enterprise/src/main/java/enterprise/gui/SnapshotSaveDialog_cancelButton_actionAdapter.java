/*
 * Forwards the cancel button's action event to SnapshotSaveDialog.cancelButton_actionPerformed on
 * the owning dialog, which decides what cancelling does.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnapshotSaveDialog_cancelButton_actionAdapter implements ActionListener {
   private final SnapshotSaveDialog owner;

   SnapshotSaveDialog_cancelButton_actionAdapter(SnapshotSaveDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.cancelButton_actionPerformed(event);
   }
}
