/*
 * Empties the dialog's third value text field whenever the component this listener is registered
 * on fires an action.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_value3Combo_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_value3Combo_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    QueryBuilderDialog.getValue3Field(dialog).setText("");
  }
}
