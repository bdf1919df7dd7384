package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import enterprise.MainController;

class ZoomPanelMenuClosure6 extends MouseAdapter {
  private final ZoomPanelMenu dialog;

  ZoomPanelMenuClosure6(ZoomPanelMenu menu) {
    this.dialog = menu; }

  public void mousePressed(MouseEvent event) {
    this.dialog.setVisible(false);
    SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
    MainController.showTopView();
  }
}
