// Stand-in for JBCL's SingletonModel: a model of one item.
package com.borland.jbcl.model;

public interface SingletonModel {
  Object get();
}
