// Stand-in for JBCL's TimerClient: is called back by the Timer.
package com.borland.jbcl.util;

public interface TimerClient {
  void timerEvent(int id);
}
