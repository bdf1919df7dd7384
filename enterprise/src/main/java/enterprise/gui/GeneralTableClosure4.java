package enterprise.gui;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GeneralTableClosure4 extends ComponentAdapter
{
  private final GridTablePanel outer;

  GeneralTableClosure4(GridTablePanel owner)
  {
    outer = owner;
  }

  /**
   * On every resize the slider is set back to 50, which also fires its change listener.
   */
  public void componentResized(ComponentEvent componentEvent)
  {
    GridTablePanel._access$0(outer).setPreferredSize(new Dimension(outer.getWidth(), 3));
    GridTablePanel._access$0(outer).setValue(50);
  }
}
