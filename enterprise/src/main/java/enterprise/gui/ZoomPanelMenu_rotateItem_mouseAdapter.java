/*
 * Passes the popup menu's origin X to MainController.moveImage unless it is -1. In that case the
 * menu is only hidden, and it is hidden either way.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_rotateItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_rotateItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    if (ZoomPanelMenu.getOriginX(this.menu) != -1) {
      this.menu.setVisible(false);
      MainController.moveImage(ZoomPanelMenu.getOriginX(this.menu));
    }
    this.menu.setVisible(false);
  }
}
