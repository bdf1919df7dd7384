/*
 * When a table row is selected, reads the Integer in its first column and disposes the dialog;
 * with no selection nothing happens.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_resetButton_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_resetButton_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    int selectedRow = QueryBuilderDialog.getResultTable(dialog).getSelectedRow();
    // getSelectedRow returns -1 when no row is selected, which leaves the dialog open.
    if (selectedRow < 0) {
      return;
    }
    // The cast needs column 0 to hold Integer values; anything else throws ClassCastException
    // before dispose runs.
    int selectedIndex = ((Integer)QueryBuilderDialog.getResultTable(dialog).getValueAt(selectedRow, 0)).intValue();
    dialog.dispose();
  }
}
