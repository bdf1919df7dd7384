/*
 * Sends mouse-enter events from the table to GridTablePanel.zLocalTable_mouseEntered; every other
 * mouse callback stays empty.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GridTablePanel_table_mouseEnteredAdapter extends MouseAdapter
{
  private final GridTablePanel outer;

  GridTablePanel_table_mouseEnteredAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void mouseEntered(MouseEvent mouseEvent)
  {
    outer.zLocalTable_mouseEntered(mouseEvent);
  }
}
