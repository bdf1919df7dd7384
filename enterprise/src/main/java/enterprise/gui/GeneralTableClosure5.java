package enterprise.gui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import enterprise.MainController;

class GeneralTableClosure5 extends MouseMotionAdapter
{
  private final GridTablePanel outer;

  GeneralTableClosure5(GridTablePanel owner)
  {
    outer = owner;
  }

  /**
   * Clears the global ready flag before the move is handled.
   */
  public void mouseMoved(MouseEvent mouseEvent)
  {
    MainController.ready = false;
    GridTablePanel._access$1(outer, mouseEvent);
  }
}
