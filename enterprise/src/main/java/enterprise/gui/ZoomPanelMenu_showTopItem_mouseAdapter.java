/*
 * Calls MainController.showTop and hides the menu only when numberOfImages() exceeds 1. With one
 * image or none the press is ignored and the menu stays visible.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_showTopItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_showTopItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    if (MainController.numberOfImages() > 1) {
      this.menu.setVisible(false);
      MainController.showTop();
    }
  }
}
