/*
 * Relays mouse enter, exit and click events to the AboutDialog it was built with; clicks go
 * through a static method that takes the dialog as its first argument.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AboutDialog_copyrightLabel_mouseAdapter extends MouseAdapter {
  private final AboutDialog aboutBox;
  
  AboutDialog_copyrightLabel_mouseAdapter(AboutDialog aboutBox) {
    this.aboutBox = aboutBox;
  }
  
  public void mouseEntered(MouseEvent e) {
    aboutBox.copyrightLabel_mouseEntered(e);
  }
  
  public void mouseExited(MouseEvent e) {
    aboutBox.copyrightLabel_mouseExited(e);
  }
  
  public void mouseClicked(MouseEvent e) {
    AboutDialog.copyrightLabel_mouseClicked(aboutBox, e);
  }
}
