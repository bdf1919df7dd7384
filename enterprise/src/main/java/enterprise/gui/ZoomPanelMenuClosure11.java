package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure11 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure11(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    this.dialog.setVisible(false);
    MainController.imageBrowser.moveToBack();
  }
}
