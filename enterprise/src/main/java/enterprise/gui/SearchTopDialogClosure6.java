package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure6
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure6(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    QueryBuilderDialog._access$16(dialog).setText("");
  }
}
