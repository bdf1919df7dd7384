// Stand-in for the JPEG codec of the old JDK (com.sun.image.codec.jpeg, gone since Java 7).
package com.sun.image.codec.jpeg;

public class ImageFormatException extends RuntimeException {

  public ImageFormatException(String message) {
    super(message);
  }
}
