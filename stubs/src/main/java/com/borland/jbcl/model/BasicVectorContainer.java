// Stand-in for JBCL's BasicVectorContainer: a vector model held in a list.
package com.borland.jbcl.model;

import java.util.ArrayList;
import java.util.List;

public class BasicVectorContainer implements VectorModel, java.io.Serializable {
  private final List<Object> items = new ArrayList<>();

  public Object get(int index) { return items.get(index); }
  public int find(Object item) { return items.indexOf(item); }
  public int getCount() { return items.size(); }
  public void addItem(Object item) { items.add(item); }
  /**
   * Drops the listener; JBCL's container notifies its listeners of changes.
   */
  public void addModelListener(VectorModelListener listener) { }
  public void removeModelListener(VectorModelListener listener) { }
}
