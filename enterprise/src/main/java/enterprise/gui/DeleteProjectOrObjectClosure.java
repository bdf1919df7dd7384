package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards this action to the delete dialog through its static accessor, so the handler can stay
 * private to the dialog.
 */
class DeleteProjectOrObjectClosure implements ActionListener
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectClosure(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    DeleteProjectOrObjectDialog._access$0(outer, actionEvent);
  }
}
