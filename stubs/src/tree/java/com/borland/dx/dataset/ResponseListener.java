// Stand-in for DataExpress's ResponseListener (kept beside ResponseEvent, which it names).
package com.borland.dx.dataset;

import java.util.EventListener;

public interface ResponseListener extends EventListener {
  void response(ResponseEvent e);
}
