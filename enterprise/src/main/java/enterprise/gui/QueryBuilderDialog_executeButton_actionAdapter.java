/*
 * Disposes the query builder dialog whenever the component it is registered on fires an action,
 * doing nothing else.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_executeButton_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_executeButton_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.dispose();
  }
}
