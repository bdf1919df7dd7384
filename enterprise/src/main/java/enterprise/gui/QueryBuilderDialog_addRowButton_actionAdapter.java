/*
 * Builds a query from the dialog's current state with QueryBuilderDialog.buildQuery and hands it
 * straight to the dialog's doQuery.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_addRowButton_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_addRowButton_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.doQuery(QueryBuilderDialog.buildQuery(dialog));
  }
}
