/*
 * Fills the dialog's edit fields from a clicked table row and forwards mouse releases to the
 * dialog's table_mouseReleased.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TagEditDialog_rowTable_mouseAdapter extends MouseAdapter {
   private final TagEditDialog owner;

   TagEditDialog_rowTable_mouseAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent ignored) {
      // Needs a selected row: the click reads columns 0, 1 and 2 of that row.
      int index = TagEditDialog.getRowTable(this.owner).getSelectedRow();
      String default_extension = (String)TagEditDialog.getRowTable(this.owner).getValueAt(index, 0);
      String default_tag = (String)TagEditDialog.getRowTable(this.owner).getValueAt(index, 1);
      String default_url = (String)TagEditDialog.getRowTable(this.owner).getValueAt(index, 2);
      // The columns map crosswise: column 1 fills the tag field, column 0 the name field and
      // column 2 the type field.
      TagEditDialog.getTagField(this.owner).setText(default_tag);
      TagEditDialog.getNameField(this.owner).setText(default_extension);
      TagEditDialog.getTypeField(this.owner).setText(default_url);
   }

   public void mouseReleased(MouseEvent event) {
      this.owner.table_mouseReleased(event);
   }
}
