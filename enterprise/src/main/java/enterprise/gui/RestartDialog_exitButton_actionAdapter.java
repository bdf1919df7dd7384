/*
 * Passes the exit button's action event to RestartDialog.dRestart_actionPerformed on the dialog
 * captured at construction; the adapter holds no other state.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RestartDialog_exitButton_actionAdapter implements ActionListener {
   private final RestartDialog owner;

   RestartDialog_exitButton_actionAdapter(RestartDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.dRestart_actionPerformed(event);
   }
}
