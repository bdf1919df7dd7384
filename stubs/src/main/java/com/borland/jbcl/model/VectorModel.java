// Stand-in for JBCL's VectorModel: a list of items.
package com.borland.jbcl.model;

public interface VectorModel {
  Object get(int index);
  int find(Object item);
  int getCount();
  void addModelListener(VectorModelListener listener);
  void removeModelListener(VectorModelListener listener);
}
