// Stand-in for JBuilder's ExceptionChain: a list of chained exceptions.
package com.borland.jb.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExceptionChain implements Serializable {
  private final List<Throwable> chain = new ArrayList<>();

  public void append(Throwable t) { chain.add(t); }
  public void printStackTrace(java.io.PrintStream out) {
    for (Throwable t : chain) t.printStackTrace(out);
  }

  public Throwable getException() { return chain.isEmpty() ? null : chain.get(0); }
}
