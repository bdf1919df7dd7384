/*
 * When the first field combo changes, refills value1Combo through the dialog's populate method for
 * the chosen field definition and blanks value1Field, so no value typed for the previous field
 * stays behind.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_field1Combo_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_field1Combo_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String definition = (String)QueryBuilderDialog.getField1Combo(dialog).getSelectedItem();
    dialog.populate(definition, QueryBuilderDialog.getValue1Combo(dialog));
    QueryBuilderDialog.getValue1Field(dialog).setText("");
  }
}
