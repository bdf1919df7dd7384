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
    String definition = (String)QueryBuilderDialog.getImageCombo(dialog).getSelectedItem();
    dialog.populate(definition, QueryBuilderDialog.getImageResults(dialog));
    QueryBuilderDialog.getImageValueField(dialog).setText("");
  }
}
