// Stand-in for the Jimi image library's exception (no registry serves Jimi).
package com.sun.jimi.core;

public class JimiException extends Exception {

  public JimiException(String message) {
    super(message);
  }
}
