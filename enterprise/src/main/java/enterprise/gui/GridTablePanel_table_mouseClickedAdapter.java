/*
 * On a click in the table, clears the shared MainController.ready flag before calling
 * zLocalTable_mouseClicked, so the panel's handler already sees ready as false.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class GridTablePanel_table_mouseClickedAdapter extends MouseAdapter
{
  private final GridTablePanel outer;

  GridTablePanel_table_mouseClickedAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void mouseClicked(MouseEvent mouseEvent)
  {
    MainController.ready = false;
    outer.zLocalTable_mouseClicked(mouseEvent);
  }
}
