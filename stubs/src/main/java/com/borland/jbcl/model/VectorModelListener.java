// Stand-in for JBCL's VectorModelListener.
package com.borland.jbcl.model;

import java.util.EventListener;

public interface VectorModelListener extends EventListener {
  void modelContentChanged(VectorModelEvent e);
  void modelStructureChanged(VectorModelEvent e);
}
