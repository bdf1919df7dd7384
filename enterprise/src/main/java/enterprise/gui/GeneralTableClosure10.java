package enterprise.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener that ignores every change it receives.
 */
class GeneralTableClosure10 implements PropertyChangeListener
{
  public void propertyChange(PropertyChangeEvent propertyChangeEvent)
  {
  }
}
