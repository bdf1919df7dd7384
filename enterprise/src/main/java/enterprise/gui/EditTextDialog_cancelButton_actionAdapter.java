/*
 * Forwards the cancel button's action event to EditTextDialog.cancelButton_actionPerformed on the
 * dialog given at construction, unchanged.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditTextDialog_cancelButton_actionAdapter implements ActionListener
{
  private final EditTextDialog outer;

  EditTextDialog_cancelButton_actionAdapter(EditTextDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.cancelButton_actionPerformed(actionEvent);
  }
}
