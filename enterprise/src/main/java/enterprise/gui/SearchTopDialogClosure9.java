package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure9
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure9(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    QueryBuilderDialog._access$14(dialog).setText("");
    QueryBuilderDialog._access$16(dialog).setText("");
    QueryBuilderDialog._access$18(dialog).setText("");
    QueryBuilderDialog._access$20(dialog).clearSelection();
  }
}
