// Stand-in for JBCL's GraphSubfocusListener (kept beside GraphSubfocusEvent, which it names).
package com.borland.jbcl.model;

import com.borland.jb.util.VetoException;
import java.util.EventListener;

public interface GraphSubfocusListener extends EventListener {
  void subfocusChanging(GraphSubfocusEvent e) throws VetoException;
  void subfocusChanged(GraphSubfocusEvent e);
}
