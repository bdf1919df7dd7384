/*
 * Forwards the OK button's action event to EditDefaultValuesDialog.okButton_actionPerformed on the
 * dialog given at construction, unchanged.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditDefaultValuesDialog_okButton_actionAdapter implements ActionListener
{
  private final EditDefaultValuesDialog outer;

  EditDefaultValuesDialog_okButton_actionAdapter(EditDefaultValuesDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.okButton_actionPerformed(actionEvent);
  }
}
