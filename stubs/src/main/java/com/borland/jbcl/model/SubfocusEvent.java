// Stand-in for JBCL's SubfocusEvent: a subfocus event with an id.
package com.borland.jbcl.model;

public abstract class SubfocusEvent extends ModelEvent {
  public SubfocusEvent(Object source, int id) { super(source, id); }
}
