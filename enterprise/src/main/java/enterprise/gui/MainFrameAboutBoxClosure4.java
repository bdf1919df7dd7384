package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameAboutBoxClosure4 implements ActionListener {
  private final AboutDialog aboutBox;
  
  MainFrameAboutBoxClosure4(AboutDialog aboutBox) {
    this.aboutBox = aboutBox;
  }
  
  public void actionPerformed(ActionEvent e) {
    aboutBox.myButton_actionPerformed(e);
  }
}
