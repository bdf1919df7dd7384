/*
 * When the second field combo changes, refills value2Combo through the dialog's populate method
 * for the chosen field definition and blanks value2Field, so no value typed for the previous field
 * stays behind.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_field2Combo_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_field2Combo_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String definition = (String)QueryBuilderDialog.getField2Combo(dialog).getSelectedItem();
    dialog.populate(definition, QueryBuilderDialog.getValue2Combo(dialog));
    QueryBuilderDialog.getValue2Field(dialog).setText("");
  }
}
