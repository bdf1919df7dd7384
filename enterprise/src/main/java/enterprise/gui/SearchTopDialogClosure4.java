package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure4
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure4(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String definition = (String)QueryBuilderDialog._access$9(dialog).getSelectedItem();
    dialog.populate(definition, QueryBuilderDialog._access$17(dialog));
    QueryBuilderDialog._access$18(dialog).setText("");
  }
}
