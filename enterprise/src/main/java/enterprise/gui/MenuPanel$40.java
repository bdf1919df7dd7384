package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class MenuPanel$40 implements ActionListener {
   public void actionPerformed(ActionEvent event) {
      MainController.newTop();
   }
}
