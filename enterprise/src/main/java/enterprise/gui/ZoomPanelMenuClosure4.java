package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure4 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure4(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    if (MainController.imageBrowser.doc.hasHorisontalLink())
    {
      this.dialog.setVisible(false);
      MainController.chainImages(ZoomPanelMenu._access$0(this.dialog));
    }
    else {
      this.dialog.setVisible(false);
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
