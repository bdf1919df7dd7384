/*
 * Appends each written byte or byte range to the console's output area as text.
 */
package netscape.applet;

import java.io.OutputStream;

class ConsoleOutputStream extends OutputStream {

  Console console;
  /**
   * One-byte scratch buffer reused by write(int).
   */
  byte[] buf = new byte[1];

  ConsoleOutputStream(Console console) {
    this.console = console;
  }

  public void write(int b) {
    buf[0] = (byte)b;
    // The String(byte[], hibyte, offset, count) constructor with hibyte 0 maps each byte to the
    // char with the same low 8 bits, e.g. 0x41 to 'A'.
    String s = new String(buf,0,0,1);
    console.frame.outputArea.insertText(s,99999);
  }

  public void write(byte[] b) {
    String s = new String(b,0,0,b.length);
    console.frame.outputArea.insertText(s,99999);
  }

  public void write(byte[] b,int off,int len) {
    // Only len bytes starting at off are converted, matching the OutputStream contract.
    String s = new String(b,0,off,len);
    console.frame.outputArea.insertText(s,99999);
  }
}
