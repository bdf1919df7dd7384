package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure2
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure2(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String definition = (String)QueryBuilderDialog._access$7(dialog).getSelectedItem();
    dialog.populate(definition, QueryBuilderDialog._access$13(dialog));
    QueryBuilderDialog._access$14(dialog).setText("");
  }
}
