// Stand-in for JBCL's SelectionEvent: a selection event with an id.
package com.borland.jbcl.model;

public abstract class SelectionEvent extends ModelEvent {
  public SelectionEvent(Object source, int id) { super(source, id); }
}
