package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses on the FTP dialog to its handler.
 */
class FTPSettingsDialogClosure extends KeyAdapter
{
  private final FtpSettingsDialog outer;

  FTPSettingsDialogClosure(FtpSettingsDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.this_keyPressed(keyEvent);
  }
}
