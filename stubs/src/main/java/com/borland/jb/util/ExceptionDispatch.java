// Stand-in for JBuilder's ExceptionDispatch: an event whose dispatch may throw.
package com.borland.jb.util;

import java.util.EventListener;

public interface ExceptionDispatch {
  void exceptionDispatch(EventListener listener) throws Exception;
}
