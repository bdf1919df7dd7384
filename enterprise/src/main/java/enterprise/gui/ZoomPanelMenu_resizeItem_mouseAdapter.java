/*
 * Hides the popup menu and passes the menu's origin Y to MainController.setAsTop when that value
 * is in the accepted range.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_resizeItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_resizeItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    this.menu.setVisible(false);
    int i = ZoomPanelMenu.getOriginY(this.menu);
    // Only values from 8 to 12 inclusive pass, so 10 is forwarded while 7 or 13 do nothing.
    if ((i == 8) || (i == 9) || (i == 10) || (i == 11) || (i == 12)) {
      MainController.setAsTop(i);
    }
  }
}
