package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure7
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure7(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    QueryBuilderDialog._access$18(dialog).setText("");
  }
}
