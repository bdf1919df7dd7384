/*
 * Hides the zoom panel's popup menu when the item is pressed. If the document in
 * MainController.imageBrowser has a horizontal link, it chains images starting from the menu's
 * origin X. Otherwise it shows a message dialog whose text comes from zkmToString.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_alignItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_alignItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    if (MainController.imageBrowser.doc.hasHorisontalLink())
    {
      this.menu.setVisible(false);
      MainController.chainImages(ZoomPanelMenu.getOriginX(this.menu));
    }
    else {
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
      // Each character is XORed with one of five keys chosen by its index modulo 5, so index 7 (7
      // % 5 = 2) uses key 102 and index 10 wraps back to key 18.
      switch (j % 5) {
      case 0:
        m = 18;
        break;
      case 1:
        m = 24;
        break;
      case 2:
        m = 102;
        break;
      case 3:
        m = 60;
        break;
      default:
        m = 67;
      }

      chars[k] = (char)(c ^ m);
    }
    return new String(chars);
  }
}
