/*
 * An input stream that is always at end of stream. Every read returns -1 at once, so code reading
 * System.in sees no input.
 */
package netscape.applet;

import java.io.IOException;
import java.io.InputStream;

class ConsoleInputStream extends InputStream {

  Console console;

  ConsoleInputStream(Console console) {
    this.console = console;
  }

  public int read() {
    return -1;
  }

  public int read(byte[] data) {
    return -1;
  }

  public int read(byte[] data,int off,int len) throws IOException {
    return -1;
  }
}
