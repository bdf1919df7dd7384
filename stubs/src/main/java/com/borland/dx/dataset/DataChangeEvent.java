// Stand-in for DataExpress's DataChangeEvent: tells listeners that rows of a data set changed.
package com.borland.dx.dataset;

import com.borland.jb.util.DispatchableEvent;
import java.util.EventListener;

public class DataChangeEvent extends DispatchableEvent {
  private final int id;

  public DataChangeEvent(Object source, int id, int rowAffected) {
    super(source);
    this.id = id;
  }

  public int getID() { return id; }
  public void dispatch(EventListener listener) { ((DataChangeListener) listener).dataChanged(this); }
}
