/*
 * Forwards every property change event from the split pane to the owning MainFrame's
 * splitPane_propertyChange handler.
 */
package enterprise.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class MainFrame_splitPane_propertyChangeAdapter implements PropertyChangeListener {
  private final MainFrame frame;
  
  MainFrame_splitPane_propertyChangeAdapter(MainFrame frame) {
    this.frame = frame;
  }
  
  public void propertyChange(PropertyChangeEvent e) {
    frame.splitPane_propertyChange(e);
  }
}
