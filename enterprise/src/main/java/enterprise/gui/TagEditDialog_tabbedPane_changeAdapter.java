/*
 * Switches the row table to the tag store's table for the chosen tab and records that tab number
 * through setPendingIndex, after first clearing the dialog's fields.
 */
package enterprise.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TagEditDialog_tabbedPane_changeAdapter implements ChangeListener {
   private final TagEditDialog owner;

   TagEditDialog_tabbedPane_changeAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent event) {
      int selectedTab = TagEditDialog.getTabbedPane(this.owner).getSelectedIndex();
      TagEditDialog.clearFields(this.owner);
      // Tabs 0, 1 and 2 map to userObjectTable, userImageTable and userViewTable; any other index
      // still clears the fields but leaves the model and the pending index as they were.
      if (selectedTab == 0) {
         TagEditDialog.getRowTable(this.owner).setModel(TagEditDialog.getDataStore(this.owner).userObjectTable);
         TagEditDialog.setPendingIndex(this.owner, 0);
      } else if (selectedTab == 1) {
         TagEditDialog.getRowTable(this.owner).setModel(TagEditDialog.getDataStore(this.owner).userImageTable);
         TagEditDialog.setPendingIndex(this.owner, 1);
      } else if (selectedTab == 2) {
         TagEditDialog.getRowTable(this.owner).setModel(TagEditDialog.getDataStore(this.owner).userViewTable);
         TagEditDialog.setPendingIndex(this.owner, 2);
      }
   }
}
