package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure15 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure15(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    if (ZoomPanelMenu._access$2(this.dialog) != -1) {
      this.dialog.setVisible(false);
      MainController.deleteImage(ZoomPanelMenu._access$2(this.dialog));
    }
    this.dialog.setVisible(false);
  }
}
