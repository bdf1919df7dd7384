/*
 * Forwards each action event unchanged to the online registration dialog's
 * registerButton_actionPerformed, which performs the actual handling.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegisterOnlineClosure
  implements ActionListener
{
  private final RegisterOnlineDialog dialog;
  
  RegisterOnlineClosure(RegisterOnlineDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.registerButton_actionPerformed(e);
  }
}
