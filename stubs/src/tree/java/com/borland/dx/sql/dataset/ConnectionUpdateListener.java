// Stand-in for DataExpress's ConnectionUpdateListener (kept beside ConnectionUpdateEvent, which it names).
package com.borland.dx.sql.dataset;

import java.util.EventListener;

public interface ConnectionUpdateListener extends EventListener {
  void connectionChanged(ConnectionUpdateEvent e);
  void connectionClosed(ConnectionUpdateEvent e);
  void canChangeConnection(ConnectionUpdateEvent e) throws Exception;
  void connectionOpening(ConnectionUpdateEvent e);
}
