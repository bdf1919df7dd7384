/*
 * On each mouse move over the table, sets MainController.ready to false. It then calls the static
 * GridTablePanel.zLocalTable_mouseMoved, passing the panel explicitly together with the event.
 */
package enterprise.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import enterprise.MainController;

class GridTablePanel_table_mouseMotionAdapter extends MouseMotionAdapter
{
  private final GridTablePanel outer;

  GridTablePanel_table_mouseMotionAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void mouseMoved(MouseEvent mouseEvent)
  {
    MainController.ready = false;
    GridTablePanel.zLocalTable_mouseMoved(outer, mouseEvent);
  }
}
