package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the cancel button of the default values editor to the dialog.
 */
class EditDefaultValuesClosure2 implements ActionListener
{
  private final EditDefaultValuesDialog outer;

  EditDefaultValuesClosure2(EditDefaultValuesDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.cancel_actionPerformed(actionEvent);
  }
}
