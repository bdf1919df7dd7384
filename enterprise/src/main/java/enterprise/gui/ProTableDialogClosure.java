package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ProTableDialogClosure extends MouseAdapter
{
  private final TagEditorDialog dialog;
  
  ProTableDialogClosure(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  

  public void mouseClicked(MouseEvent e)
  {
    int row = TagEditorDialog._access$0(dialog).getSelectedRow();
    String tag = (String)TagEditorDialog._access$0(dialog).getValueAt(row, 0);
    String name = (String)TagEditorDialog._access$0(dialog).getValueAt(row, 1);
    TagEditorDialog._access$2(dialog).setText(name);
    TagEditorDialog._access$1(dialog).setText(tag);
  }
  
  public void mouseReleased(MouseEvent e) {
    dialog.table_mouseReleased(e);
  }
}
