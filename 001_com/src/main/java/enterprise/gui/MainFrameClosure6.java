package enterprise.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class MainFrameClosure6 implements PropertyChangeListener {
  private final MainWindow frame;
  
  MainFrameClosure6(MainWindow frame) {
    this.frame = frame;
  }
  
  public void propertyChange(PropertyChangeEvent e) {
    frame.splitPane_propertyChange(e);
  }
}
