/*
 * Sends request body bytes to the native output stream named by the owning connection's session
 * reference and output stream id; URLConnection copies its buffered body through it in
 * getInputStream.
 */
package com.apple.mrj.protocol.www;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

class URLOutputStream extends FileOutputStream
{
  private URLConnection connection;
  private byte[] singleByteBuffer = new byte[1];

  URLOutputStream(URLConnection connection) throws IOException
  {
    // Unattached descriptor: every write method is overridden to go through write0.
    super(new FileDescriptor());
    this.connection = connection;
  }

private native void write0(int sessionRef,int connectionRef,byte buffer[],int offset,int length) throws IOException;

  public void write(int b) throws IOException
  {
    singleByteBuffer [ 0 ] = (byte)b;
    write(singleByteBuffer, 0, 1);
  }

  public void write(byte[] buffer) throws IOException
  {
    write(buffer, 0, buffer.length);
  }

  public void write(byte[] buffer, int offset, int len) throws IOException
  {

    write0( connection.getSessionRef(), connection.getOutputStreamId(), buffer, offset, len);
  }

  public void close() throws IOException
  {
    // Delegates to the connection, which closes the native stream and resets its id to 0.
    connection.closeOutputStreamAtomic();
  }
     

  protected void finalize()
  {
  }
}
