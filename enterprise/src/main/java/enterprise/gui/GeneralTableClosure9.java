package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GeneralTableClosure9 extends ComponentAdapter
{
  private final GridTablePanel outer;

  GeneralTableClosure9(GridTablePanel owner)
  {
    outer = owner;
  }

  /**
   * Forwards table resizes to the grid panel.
   */
  public void componentResized(ComponentEvent componentEvent)
  {
    outer.zLocalTable_componentResized(componentEvent);
  }
}
