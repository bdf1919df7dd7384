/*
 * When the third field combo changes, refills value3Combo through the dialog's populate method for
 * the chosen field definition and blanks value3Field, so no value typed for the previous field
 * stays behind.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_field3Combo_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_field3Combo_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String definition = (String)QueryBuilderDialog.getField3Combo(dialog).getSelectedItem();
    dialog.populate(definition, QueryBuilderDialog.getValue3Combo(dialog));
    QueryBuilderDialog.getValue3Field(dialog).setText("");
  }
}
