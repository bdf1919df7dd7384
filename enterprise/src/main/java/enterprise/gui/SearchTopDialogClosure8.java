package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure8
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure8(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.doQuery(QueryBuilderDialog._access$19(dialog));
  }
}
