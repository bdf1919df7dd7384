// Stand-in for JBuilder's InputStreamToByteArray: an input stream over a byte array.
package com.borland.jb.io;

import java.io.ByteArrayInputStream;

public class InputStreamToByteArray extends ByteArrayInputStream {
  public InputStreamToByteArray(byte[] bytes) {
    super(bytes);
  }
}
