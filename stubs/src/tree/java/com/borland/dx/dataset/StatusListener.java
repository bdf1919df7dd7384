// Stand-in for DataExpress's StatusListener (kept beside StatusEvent, which it names).
package com.borland.dx.dataset;

import java.util.EventListener;

public interface StatusListener extends EventListener {
  void statusMessage(StatusEvent e);
}
