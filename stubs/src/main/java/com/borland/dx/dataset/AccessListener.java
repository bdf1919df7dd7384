// Stand-in for DataExpress's AccessListener.
package com.borland.dx.dataset;

import java.util.EventListener;

public interface AccessListener extends EventListener {
  void accessChange(AccessEvent event);
}
