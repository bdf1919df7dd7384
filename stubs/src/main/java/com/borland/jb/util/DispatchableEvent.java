// Stand-in for JBuilder's DispatchableEvent: an event that hands itself to a listener.
package com.borland.jb.util;

import java.util.EventListener;
import java.util.EventObject;

public abstract class DispatchableEvent extends EventObject {
  public DispatchableEvent(Object source) {
    super(source);
  }

  public abstract void dispatch(EventListener listener);
}
