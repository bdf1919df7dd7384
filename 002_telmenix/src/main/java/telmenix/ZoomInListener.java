/*
 * Sends a menu item's action to the ZoomMenu's viewer, calling its zoomIn method.
 */
package telmenix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomInListener
  implements ActionListener
{
  private final ZoomMenu controller;

  ZoomInListener(ZoomMenu zoommenu)
  {
    controller = zoommenu;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    ZoomMenu.getViewer(controller).zoomIn();
  }
}
