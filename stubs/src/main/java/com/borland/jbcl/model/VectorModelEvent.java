// Stand-in for JBCL's VectorModelEvent: tells listeners that a vector model changed.
package com.borland.jbcl.model;

import java.util.EventListener;

public class VectorModelEvent extends ModelEvent {
  public static final int CONTENT_CHANGED = 16;
  private final int location;

  public VectorModelEvent(VectorModel model, int id, int location) {
    super(model, id);
    this.location = location;
  }

  public int getLocation() { return location; }

  public void dispatch(EventListener listener) {
    if ((getID() & CONTENT_CHANGED) != 0) ((VectorModelListener) listener).modelContentChanged(this);
    else ((VectorModelListener) listener).modelStructureChanged(this);
  }
}
