package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure2 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure2(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    if (MainController.numberOfImages() > 1) {
      this.dialog.setVisible(false);
      MainController.showTop();
    }
  }
}
