package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure5
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure5(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    QueryBuilderDialog._access$14(dialog).setText("");
  }
}
