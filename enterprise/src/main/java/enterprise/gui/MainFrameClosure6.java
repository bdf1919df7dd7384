package enterprise.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class MainFrameClosure6 implements PropertyChangeListener {
  private final MainFrame frame;
  
  MainFrameClosure6(MainFrame frame) {
    this.frame = frame;
  }
  
  public void propertyChange(PropertyChangeEvent e) {
    frame.splitPane_propertyChange(e);
  }
}
