// Stand-in for JBuilder's Dispatchable: something EventMulticaster can hand to each listener.
package com.borland.jb.util;

import java.util.EventListener;

public interface Dispatchable {
  void dispatch(EventListener listener);
}
