/*
 * Hides the popup menu, refreshes the main frame's component tree UI, and asks the user through
 * MainController.printRatioMessage with two texts from zkmToString. All views are deleted with
 * MainController.deleteAllViews only when that call returns 4.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import enterprise.MainController;

class ZoomPanelMenu_selectItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_selectItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    this.menu.setVisible(false);
    SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
    if (MainController.printRatioMessage(zkmToString(""), zkmToString(""), 12) == 4)
    {
      MainController.deleteAllViews();
    }
  }

  // Decodes an XOR-obfuscated string literal.
  private static String zkmToString(String s) {
    char[] chars = s.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      int k = j; char c = chars[k]; int m;
      // The index modulo 5 picks the XOR key, and indexes 3 and 4 share key 37, so index 9 also
      // uses 37.
      switch (j % 5) {
      case 0:
        m = 69;
        break;
      case 1:
        m = 64;
        break;
      case 2:
        m = 87;
        break;
      case 3:
        m = 37;
        break;
      default:
        m = 37;
      }

      chars[k] = (char)(c ^ m);
    }
    return new String(chars);
  }
}
