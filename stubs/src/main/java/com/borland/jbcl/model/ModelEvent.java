// Stand-in for JBCL's ModelEvent: a model event with an id.
package com.borland.jbcl.model;

import com.borland.jb.util.DispatchableEvent;

public abstract class ModelEvent extends DispatchableEvent {
  private final int id;

  public ModelEvent(Object source, int id) {
    super(source);
    this.id = id;
  }

  public int getID() { return id; }

  protected String paramString() { return "id=" + id; }
}
