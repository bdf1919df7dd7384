// Stand-in for JBCL's GraphModelListener (kept beside GraphModelEvent, which it names).
package com.borland.jbcl.model;

import java.util.EventListener;

public interface GraphModelListener extends EventListener {
  void modelContentChanged(GraphModelEvent e);
  void modelStructureChanged(GraphModelEvent e);
}
