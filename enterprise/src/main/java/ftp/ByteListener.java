/*
 * Callback interface with one hook for a byte that is read and one for a byte that is written.
 */
package ftp;

public interface ByteListener {

  void byteRead(int b);

  void byteWrite(int b);
}
