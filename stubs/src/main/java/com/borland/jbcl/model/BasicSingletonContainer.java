// Stand-in for JBCL's BasicSingletonContainer: holds one item.
package com.borland.jbcl.model;

public class BasicSingletonContainer implements WritableSingletonModel, java.io.Serializable {
  private Object value;

  public Object get() { return value; }
  public boolean canSet(boolean exceptionOK) { return true; }
  public void set(Object value) { this.value = value; }
  public void touched() { }
  public void enableModelEvents(boolean enable) { }
}
