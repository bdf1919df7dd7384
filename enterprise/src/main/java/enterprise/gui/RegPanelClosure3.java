/*
 * Forwards each action event unchanged to the registration dialog's cancelButton_actionPerformed,
 * which does all of the handling.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegPanelClosure3
  implements ActionListener
{
  private final RegistrationDialog panel;
  
  RegPanelClosure3(RegistrationDialog panel)
  {
    this.panel = panel;
  }
  
  public void actionPerformed(ActionEvent e) {
    panel.cancelButton_actionPerformed(e);
  }
}
