/*
 * Closes the settings dialog on Cancel by calling dispose directly, without calling any handler
 * method of the dialog first.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsDialog_cancelButton_actionAdapter implements ActionListener
{
  private final SettingsDialog outer;

  SettingsDialog_cancelButton_actionAdapter(SettingsDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.dispose();
  }
}
