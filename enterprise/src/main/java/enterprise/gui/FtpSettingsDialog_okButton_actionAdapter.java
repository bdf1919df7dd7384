/*
 * Passes each OK button action event to FtpSettingsDialog.zOKButton_actionPerformed on the dialog
 * given at construction, and does no work of its own.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FtpSettingsDialog_okButton_actionAdapter implements ActionListener
{
  private final FtpSettingsDialog outer;

  FtpSettingsDialog_okButton_actionAdapter(FtpSettingsDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.zOKButton_actionPerformed(actionEvent);
  }
}
