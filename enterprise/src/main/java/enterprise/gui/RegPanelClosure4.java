/*
 * Passes window-closing events to the registration dialog's this_windowClosing; other window
 * events keep WindowAdapter's empty behaviour.
 */
package enterprise.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RegPanelClosure4
  extends WindowAdapter
{
  private final RegistrationDialog panel;
  
  RegPanelClosure4(RegistrationDialog panel)
  {
    this.panel = panel;
  }
  
  public void windowClosing(WindowEvent e) {
    panel.this_windowClosing(e);
  }
}
