package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure16 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure16(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    if (ZoomPanelMenu._access$0(this.dialog) != -1) {
      this.dialog.setVisible(false);
      MainController.moveImage(ZoomPanelMenu._access$0(this.dialog));
    }
    this.dialog.setVisible(false);
  }
}
