// Stand-in for JBCL's HeaderListener (kept beside HeaderEvent, which it names).
package com.borland.jbcl.view;

import java.util.EventListener;

public interface HeaderListener extends EventListener {
  void headerItemClicked(HeaderEvent e);
  void headerItemMoving(HeaderEvent e);
  void headerItemResizing(HeaderEvent e);
}
