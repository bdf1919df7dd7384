// Stand-in for JBuilder's EventMulticaster: a list of listeners that events are dispatched to.
package com.borland.jb.util;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

public class EventMulticaster {
  private final List<EventListener> listeners = new ArrayList<>();

  public void add(EventListener l) { if (!listeners.contains(l)) listeners.add(l); }
  public void remove(EventListener l) { listeners.remove(l); }
  public int getListenerCount() { return listeners.size(); }

  public void dispatch(DispatchableEvent event) {
    for (EventListener l : new ArrayList<>(listeners)) {
      event.dispatch(l);
    }
  }

  public static EventMulticaster add(EventMulticaster m, EventListener l) {
    if (m == null) m = new EventMulticaster();
    m.add(l);
    return m;
  }

  public static EventMulticaster remove(EventMulticaster m, EventListener l) {
    if (m != null) {
      m.remove(l);
      if (m.getListenerCount() == 0) m = null;
    }
    return m;
  }
}
