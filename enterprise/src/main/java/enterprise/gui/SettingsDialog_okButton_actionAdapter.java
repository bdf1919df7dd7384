/*
 * Forwards the OK button's action event to SettingsDialog.zOKButton_actionPerformed, which holds
 * whatever an OK press does; the adapter adds no logic.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog_okButton_actionAdapter implements ActionListener
{
  private final SettingsDialog outer;

  SettingsDialog_okButton_actionAdapter(SettingsDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.zOKButton_actionPerformed(actionEvent);
  }
}
