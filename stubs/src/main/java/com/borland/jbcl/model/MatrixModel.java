// Stand-in for JBCL's MatrixModel: a grid of items.
package com.borland.jbcl.model;

public interface MatrixModel {
  int getRowCount();
  int getColumnCount();
}
