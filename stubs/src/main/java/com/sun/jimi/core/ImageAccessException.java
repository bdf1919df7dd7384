// Stand-in for the Jimi image library's pixel-access exception (no registry serves Jimi).
package com.sun.jimi.core;

public class ImageAccessException extends JimiException {

  public ImageAccessException(String message) {
    super(message);
  }
}
