// Stand-in for DataExpress's AccessEvent: tells listeners that a data set is opened, closed or changed in structure.
package com.borland.dx.dataset;

import com.borland.jb.util.DispatchableEvent;
import java.util.EventListener;

public class AccessEvent extends DispatchableEvent {
  private final int id;

  public AccessEvent(Object source, int id) {
    super(source);
    this.id = id;
  }

  public int getID() { return id; }
  public void appendException(Exception e) { }
  public void dispatch(EventListener listener) { ((AccessListener) listener).accessChange(this); }
}
