/*
 * Relays the cancel button's action to DeleteProjectOrObjectDialog's static
 * cancelButton_actionPerformed, together with the dialog given at construction.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteProjectOrObjectDialog_cancelButton_actionAdapter implements ActionListener
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectDialog_cancelButton_actionAdapter(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  /**
   * Delegates to a static handler, passing the dialog explicitly because that handler holds no
   * instance of its own.
   */
  public void actionPerformed(ActionEvent actionEvent)
  {
    DeleteProjectOrObjectDialog.cancelButton_actionPerformed(outer, actionEvent);
  }
}
