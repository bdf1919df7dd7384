package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenuClosure extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    this.dialog.setVisible(false);
    MainController.changeImage(ZoomPanelMenu._access$0(this.dialog));
    this.dialog.setVisible(false);
  }
}
