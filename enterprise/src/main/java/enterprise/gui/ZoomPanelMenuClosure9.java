package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure9 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure9(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    this.dialog.setVisible(false);
    int i = ZoomPanelMenu._access$1(this.dialog);
    if ((i == 8) || (i == 9) || (i == 10) || (i == 11) || (i == 12)) {
      MainController.setAsTop(i);
    }
  }
}
