/*
 * Forwards each action event unchanged to the registration dialog's jButtonOK_actionPerformed,
 * which does all of the handling.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegPanelClosure
  implements ActionListener
{
  private final RegistrationDialog panel;
  
  RegPanelClosure(RegistrationDialog panel)
  {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    panel.jButtonOK_actionPerformed(e);
  }
}
