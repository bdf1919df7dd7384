// Stand-in for JBuilder's ErrorResponse: the answer a listener gives to an error.
package com.borland.jb.util;

public class ErrorResponse {
  protected int response;

  public final boolean isAbort() { return response == 1; }
  public final void abort() { response = 1; }
}
