package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.MainController;

class GeneralTableClosure6 extends MouseAdapter
{
  private final GridTablePanel outer;

  GeneralTableClosure6(GridTablePanel owner)
  {
    outer = owner;
  }

  /**
   * Clears the global ready flag before the click is handled.
   */
  public void mouseClicked(MouseEvent mouseEvent)
  {
    MainController.ready = false;
    outer.zLocalTable_mouseClicked(mouseEvent);
  }
}
