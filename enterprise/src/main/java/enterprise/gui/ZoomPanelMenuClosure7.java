package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure7 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure7(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    this.dialog.setVisible(false);
    MainController.saveThumbnail();
  }
}
