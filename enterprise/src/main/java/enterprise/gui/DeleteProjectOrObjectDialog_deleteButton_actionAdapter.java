/*
 * Relays the delete button's action to DeleteProjectOrObjectDialog's static
 * deleteButton_actionPerformed, passing the dialog explicitly since that handler is static.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteProjectOrObjectDialog_deleteButton_actionAdapter implements ActionListener
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectDialog_deleteButton_actionAdapter(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    DeleteProjectOrObjectDialog.deleteButton_actionPerformed(outer, actionEvent);
  }
}
