/*
 * Relays key presses on the settings dialog to this_keyPressed, which disposes the dialog when
 * Escape is pressed.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyHandler extends KeyAdapter {
  private final PreviewInBrowserSettings Instance;
  KeyHandler(PreviewInBrowserSettings dialog) {
    Instance = dialog;
  }
  public void keyPressed(KeyEvent e) {
    Instance.this_keyPressed(e);
  }
}
