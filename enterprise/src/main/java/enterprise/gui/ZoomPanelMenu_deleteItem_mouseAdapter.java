/*
 * Deletes an image through MainController.deleteImage, using the menu type stored in the popup
 * menu. The call is skipped when that type is -1, and the menu ends up hidden in both cases.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_deleteItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_deleteItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    if (ZoomPanelMenu.getMenuType(this.menu) != -1) {
      this.menu.setVisible(false);
      MainController.deleteImage(ZoomPanelMenu.getMenuType(this.menu));
    }
    this.menu.setVisible(false);
  }
}
