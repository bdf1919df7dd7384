/*
 * Passes each action event from the button it listens to on to the owning AboutDialog's
 * iconButton_actionPerformed handler, adding nothing.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutDialog_iconButton_actionAdapter implements ActionListener {
  private final AboutDialog aboutBox;
  
  AboutDialog_iconButton_actionAdapter(AboutDialog aboutBox) {
    this.aboutBox = aboutBox;
  }
  
  public void actionPerformed(ActionEvent e) {
    aboutBox.iconButton_actionPerformed(e);
  }
}
