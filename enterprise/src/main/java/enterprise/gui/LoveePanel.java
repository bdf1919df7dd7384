package enterprise.gui;

import java.awt.Panel;

import enterprise.MainController;

/**
 * The panel of the window that MainController.startLovee opens (800 x 250).
 * Nothing in the recovered source says what it shows; it is the plain panel
 * in the dialog colour that the window needs.
 */
public class LoveePanel extends Panel {

  public LoveePanel() {
    // An AWT Panel, not a JPanel. With no children, this colour is all it paints.
    setBackground(MainController.dialogBackground);
  }
}
