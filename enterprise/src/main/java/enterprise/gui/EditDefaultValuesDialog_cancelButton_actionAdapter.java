/*
 * Forwards the cancel button's action to EditDefaultValuesDialog.cancel_actionPerformed; note the
 * handler name drops Button, unlike the OK handler.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditDefaultValuesDialog_cancelButton_actionAdapter implements ActionListener
{
  private final EditDefaultValuesDialog outer;

  EditDefaultValuesDialog_cancelButton_actionAdapter(EditDefaultValuesDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.cancel_actionPerformed(actionEvent);
  }
}
