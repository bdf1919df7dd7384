package enterprise.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GeneralTableClosure implements PropertyChangeListener
{
  private final GridTablePanel outer;

  GeneralTableClosure(GridTablePanel owner)
  {
    outer = owner;
  }

  public void propertyChange(PropertyChangeEvent propertyChangeEvent)
  {
    outer.slider_propertyChange(propertyChangeEvent);
  }
}
