/*
 * Passes every key release unchanged to the registration dialog's jTextFieldLicense_keyReleased;
 * other key events are left to KeyAdapter.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RegPanelClosure2
  extends KeyAdapter
{
  private final RegistrationDialog panel;
  
  RegPanelClosure2(RegistrationDialog panel)
  {
    this.panel = panel;
  }
  
  public void keyReleased(KeyEvent e) {
    panel.jTextFieldLicense_keyReleased(e);
  }
}
