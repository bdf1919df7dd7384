package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GeneralTableClosure8 extends MouseAdapter
{
  private final GridTablePanel outer;

  GeneralTableClosure8(GridTablePanel owner)
  {
    outer = owner;
  }

  /**
   * Forwards the mouse leaving the table to the grid panel.
   */
  public void mouseExited(MouseEvent mouseEvent)
  {
    outer.zLocalTable_mouseExited(mouseEvent);
  }
}
