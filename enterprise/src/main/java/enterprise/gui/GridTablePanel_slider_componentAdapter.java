/*
 * Forwards the slider's resize events to GridTablePanel.slider_componentResized; moves, shows and
 * hides fall through to ComponentAdapter's empty methods.
 */
package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class GridTablePanel_slider_componentAdapter extends ComponentAdapter
{
  private final GridTablePanel outer;

  GridTablePanel_slider_componentAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void componentResized(ComponentEvent componentEvent)
  {
    outer.slider_componentResized(componentEvent);
  }
}
