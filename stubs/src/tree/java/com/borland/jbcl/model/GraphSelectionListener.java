// Stand-in for JBCL's GraphSelectionListener (kept beside GraphSelectionEvent, which it names).
package com.borland.jbcl.model;

import java.util.EventListener;

public interface GraphSelectionListener extends EventListener {
  void selectionChanged(GraphSelectionEvent e);
  void selectionItemChanged(GraphSelectionEvent e);
}
