package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the FTP OK button to the dialog.
 */
class FTPSettingsDialogClosure2 implements ActionListener
{
  private final FtpSettingsDialog outer;

  FTPSettingsDialogClosure2(FtpSettingsDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    outer.zOKButton_actionPerformed(actionEvent);
  }
}
