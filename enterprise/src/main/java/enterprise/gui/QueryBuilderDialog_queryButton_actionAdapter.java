/*
 * Resets the query inputs when the query button is pressed: all three value fields are emptied and
 * any row selection in the result table is cleared; this handler runs nothing else.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_queryButton_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_queryButton_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    QueryBuilderDialog.getValue1Field(dialog).setText("");
    QueryBuilderDialog.getValue2Field(dialog).setText("");
    QueryBuilderDialog.getValue3Field(dialog).setText("");
    QueryBuilderDialog.getResultTable(dialog).clearSelection();
  }
}
