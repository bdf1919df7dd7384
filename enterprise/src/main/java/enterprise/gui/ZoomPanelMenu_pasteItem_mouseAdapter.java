/*
 * Hides the popup menu, then pastes a view via imageBrowser.pasteAView, but only while
 * MainController.dirty2 is true, the flag that copying a view sets.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class ZoomPanelMenu_pasteItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_pasteItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    this.menu.setVisible(false);
    if (!MainController.dirty2) return;
    MainController.imageBrowser.pasteAView();
  }
}
