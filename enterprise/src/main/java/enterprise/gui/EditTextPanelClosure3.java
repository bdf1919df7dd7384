package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the insert button to the text dialog.
 */
class EditTextPanelClosure3 implements ActionListener
{
  private final EditTextDialog outer;

  EditTextPanelClosure3(EditTextDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.insertTextButton_actionPerformed(actionEvent);
  }
}
