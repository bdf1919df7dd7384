package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the cancel button to the text dialog.
 */
class EditTextPanelClosure4 implements ActionListener
{
  private final EditTextDialog outer;

  EditTextPanelClosure4(EditTextDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.cancelButton_actionPerformed(actionEvent);
  }
}
