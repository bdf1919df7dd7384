/*
 * Forwards each action event unchanged to the online registration dialog's
 * cancelButton_actionPerformed, which performs the actual handling.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RegisterOnlineClosure2
  implements ActionListener
{
  private final RegisterOnlineDialog dialog;
  
  RegisterOnlineClosure2(RegisterOnlineDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.cancelButton_actionPerformed(e);
  }
}
