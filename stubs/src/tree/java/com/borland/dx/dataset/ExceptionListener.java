// Stand-in for DataExpress's ExceptionListener (kept beside ExceptionEvent, which it names).
package com.borland.dx.dataset;

import java.util.EventListener;

public interface ExceptionListener extends EventListener {
  void exception(ExceptionEvent e);
}
