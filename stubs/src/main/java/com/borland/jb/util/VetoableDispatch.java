// Stand-in for JBuilder's VetoableDispatch: an event whose dispatch a listener may veto.
package com.borland.jb.util;

import java.util.EventListener;

public interface VetoableDispatch {
  void vetoableDispatch(EventListener listener) throws VetoException;
}
