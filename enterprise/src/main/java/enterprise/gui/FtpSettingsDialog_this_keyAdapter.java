/*
 * Sends every key press on the settings dialog to its this_keyPressed method; other key events
 * keep KeyAdapter's empty defaults.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FtpSettingsDialog_this_keyAdapter extends KeyAdapter
{
  private final FtpSettingsDialog outer;

  FtpSettingsDialog_this_keyAdapter(FtpSettingsDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.this_keyPressed(keyEvent);
  }
}
