/*
 * Sends key presses on the settings dialog itself to its this_keyPressed handler; key releases and
 * typed keys are ignored.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SettingsDialog_this_keyAdapter extends KeyAdapter
{
  private final SettingsDialog outer;

  SettingsDialog_this_keyAdapter(SettingsDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.this_keyPressed(keyEvent);
  }
}
