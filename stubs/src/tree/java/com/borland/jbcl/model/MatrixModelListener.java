// Stand-in for JBCL's MatrixModelListener (kept beside MatrixModelEvent, which it names).
package com.borland.jbcl.model;

import java.util.EventListener;

public interface MatrixModelListener extends EventListener {
  void modelContentChanged(MatrixModelEvent e);
  void modelStructureChanged(MatrixModelEvent e);
}
