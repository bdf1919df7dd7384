package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards this action to the delete dialog through its second static accessor.
 */
class DeleteProjectOrObjectClosure4 implements ActionListener
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectClosure4(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    DeleteProjectOrObjectDialog._access$1(outer, actionEvent);
  }
}
