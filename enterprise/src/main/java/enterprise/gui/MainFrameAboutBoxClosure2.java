package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameAboutBoxClosure2 extends MouseAdapter {
  private final AboutDialog aboutBox;
  
  MainFrameAboutBoxClosure2(AboutDialog aboutBox) {
    this.aboutBox = aboutBox;
  }
  
  public void mouseEntered(MouseEvent e) {
    aboutBox.copyrightLabel_mouseEntered(e);
  }
  
  public void mouseExited(MouseEvent e) {
    aboutBox.copyrightLabel_mouseExited(e);
  }
  
  public void mouseClicked(MouseEvent e) {
    AboutDialog.access$0(aboutBox, e);
  }
}
