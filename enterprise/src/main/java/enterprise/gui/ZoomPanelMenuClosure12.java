package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure12 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure12(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    this.dialog.setVisible(false);
    MainController.imageBrowser.copyCurrentView();
    MainController.dirty2 = true;
  }
}
