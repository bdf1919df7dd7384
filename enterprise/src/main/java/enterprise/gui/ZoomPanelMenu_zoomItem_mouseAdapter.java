/*
 * With more than one image, hides the popup menu and compares the zoom item's label, ignoring
 * case, with two texts from zkmToString. The first match turns MainController.tileMode off and the
 * second turns it on; either one then chains images from the menu's origin X. With one image or
 * none, a message dialog is shown instead.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_zoomItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_zoomItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    if (MainController.numberOfImages() > 1) {
      this.menu.setVisible(false);
      // A label that matches neither text leaves tileMode unchanged and chains nothing, although
      // the menu has already been hidden.
      if (this.menu.zoomItem.getText().equalsIgnoreCase(zkmToString(""))) {
        MainController.tileMode = false;
        MainController.chainImages(ZoomPanelMenu.getOriginX(this.menu));
      } else if (this.menu.zoomItem.getText().equalsIgnoreCase(zkmToString(""))) {
        MainController.tileMode = true;
        MainController.chainImages(ZoomPanelMenu.getOriginX(this.menu));
      }
    } else {
      this.menu.setVisible(false);
      new MessageDialog();
      MessageDialog.display(MainController.mainFrame, zkmToString(""), 1);
    }
  }

  // Decodes an XOR-obfuscated string literal.
  private static String zkmToString(String s) {
    char[] chars = s.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      int k = j; char c = chars[k]; int m;
      switch (j % 5) {
      case 0:
        m = 93;
        break;
      case 1:
        m = 23;
        break;
      case 2:
        m = 42;
        break;
      case 3:
        m = 34;
        break;
      default:
        m = 28;
      }

      chars[k] = (char)(c ^ m);
    }
    return new String(chars);
  }
}
