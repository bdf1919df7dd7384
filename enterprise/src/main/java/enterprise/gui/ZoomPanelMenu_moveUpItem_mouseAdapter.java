/*
 * Hides the popup menu and, when the document has a primary link, removes it through
 * MainController.removeView. A view with children is removed only when the prompt from
 * printRatioMessage returns 4. A childless view is removed at once, and with no primary link
 * nothing happens.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_moveUpItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_moveUpItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    this.menu.setVisible(false);
    if (MainController.imageBrowser.doc.primaryLink != null) {
      if (MainController.imageBrowser.doc.primaryLink.children.size() > 0)
      {
        if (MainController.printRatioMessage(zkmToString(""), 12) == 4)
        {
          MainController.removeView();
          this.menu.setVisible(false);
        }
      }
      else MainController.removeView();
    }
  }

  // Decodes an XOR-obfuscated string literal.
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      int k = j; char c = chars[k]; int m;
      // Picks one of five XOR keys by index modulo 5: for index 8, 8 % 5 = 3 gives key 68.
      switch (j % 5) {
      case 0:
        m = 77;
        break;
      case 1:
        m = 57;
        break;
      case 2:
        m = 109;
        break;
      case 3:
        m = 68;
        break;
      default:
        m = 80;
      }

      chars[k] = (char)(c ^ m);
    }
    return new String(chars);
  }
}
