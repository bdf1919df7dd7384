package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameAboutBoxClosure implements ActionListener {
  private final AboutDialog aboutBox;
  
  MainFrameAboutBoxClosure(AboutDialog aboutBox) {
    this.aboutBox = aboutBox;
  }
  
  public void actionPerformed(ActionEvent e) {
    aboutBox.okButton_actionPerformed(e);
  }
}
