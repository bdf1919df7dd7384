/*
 * Copies the clicked row into the edit fields and passes mouse releases on to the dialog's
 * table_mouseReleased.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TagEditorDialog_table_mouseAdapter extends MouseAdapter
{
  private final TagEditorDialog dialog;
  
  TagEditorDialog_table_mouseAdapter(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  

  public void mouseClicked(MouseEvent e)
  {
    int row = TagEditorDialog.getTable(dialog).getSelectedRow();
    String tag = (String)TagEditorDialog.getTable(dialog).getValueAt(row, 0);
    String name = (String)TagEditorDialog.getTable(dialog).getValueAt(row, 1);
    // Column 0 goes to the tag field and column 1 to the value field; a selected row is assumed.
    TagEditorDialog.getValueField(dialog).setText(name);
    TagEditorDialog.getTagField(dialog).setText(tag);
  }
  
  public void mouseReleased(MouseEvent e) {
    dialog.table_mouseReleased(e);
  }
}
