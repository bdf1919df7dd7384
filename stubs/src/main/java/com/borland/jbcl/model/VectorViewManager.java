// Stand-in for JBCL's VectorViewManager: hands a vector view the painter and editor for each item.
package com.borland.jbcl.model;

public interface VectorViewManager {
  ItemPainter getPainter(int index, Object item, int state);
  ItemEditor getEditor(int index, Object item, int state);
}
