package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action for the settings dialog: closes it without calling any save handler.
 */
class DefaultValuesGUIClosure3 implements ActionListener
{
  private final SettingsDialog outer;

  DefaultValuesGUIClosure3(SettingsDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.dispose();
  }
}
