/*
 * Receives property changes and ignores them; propertyChange has an empty body and the class keeps
 * no state.
 */
package enterprise.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class GridTablePanel_table_propertyChangeAdapter implements PropertyChangeListener
{
  public void propertyChange(PropertyChangeEvent propertyChangeEvent)
  {
  }
}
