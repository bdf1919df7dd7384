/*
 * Routes resize events of the table component to GridTablePanel.zLocalTable_componentResized;
 * other component events keep ComponentAdapter's empty defaults.
 */
package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GridTablePanel_table_componentAdapter extends ComponentAdapter
{
  private final GridTablePanel outer;

  GridTablePanel_table_componentAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void componentResized(ComponentEvent componentEvent)
  {
    outer.zLocalTable_componentResized(componentEvent);
  }
}
