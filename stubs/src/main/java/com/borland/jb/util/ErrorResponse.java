// Stand-in for JBuilder's ErrorResponse: the answer a listener gives to an error.
package com.borland.jb.util;

public class ErrorResponse {
  protected int response;
}
