/*
 * On a tab change, clears the dialog's fields, shows the tag handler's table for that tab (tab 0
 * userObjectTable, 1 userImageTable, 2 userViewTable) and then hides one column, named by a
 * zkmToString result, from the view.
 */
package enterprise.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TagEditorDialog_tabbedPane_changeAdapter
  implements ChangeListener
{
  private final TagEditorDialog dialog;
  
  TagEditorDialog_tabbedPane_changeAdapter(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void stateChanged(ChangeEvent e) {
    int index = TagEditorDialog.getTabbedPane(dialog).getSelectedIndex();
    TagEditorDialog.clearFields(dialog);
    
    if (index == 0) {
      TagEditorDialog.getTable(dialog).setModel(TagEditorDialog.getTagHandler(dialog).userObjectTable);
    }
    else if (index == 1) {
      TagEditorDialog.getTable(dialog).setModel(TagEditorDialog.getTagHandler(dialog).userImageTable);
    }
    else if (index == 2) {
      TagEditorDialog.getTable(dialog).setModel(TagEditorDialog.getTagHandler(dialog).userViewTable);
    }
    

    // Runs for every index, including a tab with no matching model; while
    // autoCreateColumnsFromModel is true, as JTable sets by default, setModel rebuilds the
    // columns, so the column has to be hidden again each time, and getColumn throws
    // IllegalArgumentException if no column has that identifier.
    TagEditorDialog.getTable(dialog).removeColumn(TagEditorDialog.getTable(dialog).getColumn(zkmToString("")));
  }
  
  // Decodes an XOR-obfuscated string literal
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 87; break;
        case 1: key = 23; break;
        case 2: key = 50; break;
        case 3: key = 117; break;
        default: key = 127; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}
