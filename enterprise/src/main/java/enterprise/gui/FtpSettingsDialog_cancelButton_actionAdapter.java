/*
 * Handles the settings dialog's cancel button by setting MainController.ftpErrorShown to true and
 * then disposing the dialog. Unlike the OK adapter, it calls no handler on the dialog.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class FtpSettingsDialog_cancelButton_actionAdapter implements ActionListener
{
  private final FtpSettingsDialog outer;

  FtpSettingsDialog_cancelButton_actionAdapter(FtpSettingsDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    MainController.ftpErrorShown = true;
    outer.dispose();
  }
}
