package enterprise.gui;

import java.awt.Dimension;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GeneralTableClosure3 implements ChangeListener
{
  private final GridTablePanel outer;

  GeneralTableClosure3(GridTablePanel owner)
  {
    outer = owner;
  }

  /**
   * The slider is kept 3 pixels tall and as wide as the panel, and the grid is rebuilt from its
   * current value.
   */
  public void stateChanged(ChangeEvent changeEvent)
  {
    GridTablePanel._access$0(outer).setPreferredSize(new Dimension(outer.getWidth(), 3));
    outer.reshapeGrid(GridTablePanel._access$0(outer).getValue());
  }
}
