// Stand-in for JBCL's WritableSingletonModel: a singleton model that can be changed.
package com.borland.jbcl.model;

public interface WritableSingletonModel extends SingletonModel {
  boolean canSet(boolean exceptionOK);
  void set(Object value);
  void touched();
  void enableModelEvents(boolean enable);
}
