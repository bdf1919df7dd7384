package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZInstanceClosure implements ActionListener {
   private final RestartDialog owner;

   ZInstanceClosure(RestartDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.restart_actionPerformed(event);
   }
}
