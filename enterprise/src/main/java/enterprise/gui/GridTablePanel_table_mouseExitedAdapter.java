/*
 * Sends mouse-exit events from the table to GridTablePanel.zLocalTable_mouseExited; every other
 * mouse callback stays empty.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GridTablePanel_table_mouseExitedAdapter extends MouseAdapter
{
  private final GridTablePanel outer;

  GridTablePanel_table_mouseExitedAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void mouseExited(MouseEvent mouseEvent)
  {
    outer.zLocalTable_mouseExited(mouseEvent);
  }
}
