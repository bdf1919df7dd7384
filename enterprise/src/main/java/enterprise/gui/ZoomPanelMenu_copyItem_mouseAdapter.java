/*
 * Hides the popup menu, refreshes the look and feel of the main frame's whole component tree, and
 * then calls MainController.showTopView.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import enterprise.MainController;

class ZoomPanelMenu_copyItem_mouseAdapter extends MouseAdapter {
  private final ZoomPanelMenu menu;

  ZoomPanelMenu_copyItem_mouseAdapter(ZoomPanelMenu menu) {
    this.menu = menu; }

  public void mousePressed(MouseEvent event) {
    this.menu.setVisible(false);
    SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
    MainController.showTopView();
  }
}
