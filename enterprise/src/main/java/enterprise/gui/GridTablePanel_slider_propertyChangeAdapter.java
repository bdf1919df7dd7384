/*
 * Forwards every property change reported by the slider to GridTablePanel.slider_propertyChange
 * without filtering, so any selection by property name happens in the panel's handler.
 */
package enterprise.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GridTablePanel_slider_propertyChangeAdapter implements PropertyChangeListener
{
  private final GridTablePanel outer;

  GridTablePanel_slider_propertyChangeAdapter(GridTablePanel owner)
  {
    outer = owner;
  }

  public void propertyChange(PropertyChangeEvent propertyChangeEvent)
  {
    outer.slider_propertyChange(propertyChangeEvent);
  }
}
