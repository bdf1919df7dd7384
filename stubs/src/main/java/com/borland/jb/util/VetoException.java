// Stand-in for JBuilder's VetoException: thrown by a listener that vetoes a change.
package com.borland.jb.util;

public class VetoException extends Exception {
  public VetoException() {
  }

  public VetoException(String message) {
    super(message);
  }
}
