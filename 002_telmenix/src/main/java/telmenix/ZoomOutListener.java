/*
 * Sends a menu item's action to the ZoomMenu's viewer, calling its zoomOut method.
 */
package telmenix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomOutListener
  implements ActionListener
{
  private final ZoomMenu controller;

  ZoomOutListener(ZoomMenu zoommenu)
  {
    controller = zoommenu;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    ZoomMenu.getViewer(controller).zoomOut();
  }
}
