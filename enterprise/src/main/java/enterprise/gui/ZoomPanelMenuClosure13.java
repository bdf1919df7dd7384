package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure13 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure13(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    this.dialog.setVisible(false);
    if (!MainController.dirty2) return;
    MainController.imageBrowser.pasteAView();
  }
}
