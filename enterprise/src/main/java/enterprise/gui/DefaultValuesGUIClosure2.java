package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the OK button of the settings dialog to the dialog's handler; this class holds no state
 * beyond the owner.
 */
class DefaultValuesGUIClosure2 implements ActionListener
{
  private final SettingsDialog outer;

  DefaultValuesGUIClosure2(SettingsDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.zOKButton_actionPerformed(actionEvent);
  }
}
