// Stand-in for JBCL's GridControl: a grid view with row settings.
package com.borland.jbcl.control;

import com.borland.jbcl.view.GridView;

public class GridControl extends GridView {
  private boolean autoInsert, readOnly, variableRows;

  public boolean isAutoInsert() { return autoInsert; }
  public boolean isReadOnly() { return readOnly; }
  public boolean isVariableRows() { return variableRows; }
  public int getRowCount() { return getModel() == null ? 0 : getModel().getRowCount(); }
  public void addRow() { }
}
