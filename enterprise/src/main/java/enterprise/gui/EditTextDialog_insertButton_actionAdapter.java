/*
 * Forwards the insert button's action event to EditTextDialog.insertTextButton_actionPerformed on
 * the dialog given at construction, unchanged.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditTextDialog_insertButton_actionAdapter implements ActionListener
{
  private final EditTextDialog outer;

  EditTextDialog_insertButton_actionAdapter(EditTextDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.insertTextButton_actionPerformed(actionEvent);
  }
}
