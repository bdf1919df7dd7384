package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZInstanceClosure2 implements ActionListener {
   private final RestartDialog owner;

   ZInstanceClosure2(RestartDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.dRestart_actionPerformed(event);
   }
}
