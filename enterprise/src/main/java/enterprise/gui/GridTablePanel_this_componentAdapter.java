/*
 * When the panel is resized, stretches the slider to the panel's width at 3 pixels tall and sets
 * the slider's value back to 50.
 */
package enterprise.gui;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GridTablePanel_this_componentAdapter extends ComponentAdapter
{
  private final GridTablePanel outer;

  GridTablePanel_this_componentAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void componentResized(ComponentEvent componentEvent)
  {
    GridTablePanel.getSlider(outer).setPreferredSize(new Dimension(outer.getWidth(), 3));
    GridTablePanel.getSlider(outer).setValue(50);
  }
}
