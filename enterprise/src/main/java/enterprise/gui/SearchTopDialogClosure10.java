package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure10
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure10(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    int selectedRow = QueryBuilderDialog._access$20(dialog).getSelectedRow();
    if (selectedRow < 0) {
      return;
    }
    int selectedIndex = ((Integer)QueryBuilderDialog._access$20(dialog).getValueAt(selectedRow, 0)).intValue();
    dialog.dispose();
  }
}
