package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure3
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure3(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String definition = (String)QueryBuilderDialog._access$8(dialog).getSelectedItem();
    dialog.populate(definition, QueryBuilderDialog._access$15(dialog));
    QueryBuilderDialog._access$16(dialog).setText("");
  }
}
