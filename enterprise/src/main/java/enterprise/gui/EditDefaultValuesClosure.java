package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the OK button of the default values editor to the dialog.
 */
class EditDefaultValuesClosure implements ActionListener
{
  private final EditDefaultValuesDialog outer;

  EditDefaultValuesClosure(EditDefaultValuesDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.okButton_actionPerformed(actionEvent);
  }
}
