/*
 * Forwards the save button's action event to SnapshotSaveDialog.saveButton_actionPerformed on the
 * owning dialog, which carries out whatever saving involves.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnapshotSaveDialog_saveButton_actionAdapter implements ActionListener {
   private final SnapshotSaveDialog owner;

   SnapshotSaveDialog_saveButton_actionAdapter(SnapshotSaveDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.saveButton_actionPerformed(event);
   }
}
