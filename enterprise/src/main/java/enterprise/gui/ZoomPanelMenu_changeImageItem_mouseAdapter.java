/*
 * Hides the popup menu and passes the menu's origin X to MainController.changeImage, then hides
 * the menu again once that call returns.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_changeImageItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_changeImageItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    this.menu.setVisible(false);
    MainController.changeImage(ZoomPanelMenu.getOriginX(this.menu));
    this.menu.setVisible(false);
  }
}
