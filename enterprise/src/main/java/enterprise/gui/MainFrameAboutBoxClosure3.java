package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameAboutBoxClosure3 implements ActionListener {
  private final AboutDialog aboutBox;
  
  MainFrameAboutBoxClosure3(AboutDialog aboutBox) {
    this.aboutBox = aboutBox;
  }
  
  public void actionPerformed(ActionEvent e) {
    aboutBox.iconButton_actionPerformed(e);
  }
}
