/*
 * Adds a first row when the grid gains focus while it is empty and not read-only, allows variable
 * rows, and has auto-insert turned on.
 */
package com.borland.jbcl.control;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.Serializable;

/* package */
class GridControl_FocusAdapter extends FocusAdapter implements Serializable {

  private GridControl grid;

  public GridControl_FocusAdapter(GridControl gc) {
    grid = gc;
  }

  public void focusGained(FocusEvent e) {
    if (!grid.isReadOnly() && grid.getRowCount() == 0 && grid.isVariableRows() &&
        grid.isAutoInsert()) {
      grid.addRow();
    }
  }
}
