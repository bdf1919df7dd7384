// Stand-in for the JPEG codec of the old JDK (com.sun.image.codec.jpeg, gone since Java 7).
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

  public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
    return new JPEGImageEncoder(out);
  }
}
