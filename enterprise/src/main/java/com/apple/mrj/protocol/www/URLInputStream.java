/*
 * Reads a response body through native calls keyed by the connection's session reference and input
 * stream id, while holding the per-URL InputStreamMonitor. Construction takes the monitor and
 * opens the native stream. End of data, close or closingConnection later closes the stream and
 * releases the monitor. If another caller needs the monitor, readIntoBuffer first drains the rest
 * of the body into memory, and later reads are served from that copy.
 */
package com.apple.mrj.protocol.www;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

class URLInputStream extends FileInputStream
{
    private boolean endOfStream;

    private URLConnection connection;
    private byte[] singleByteBuffer = new byte[1];

    private InputStreamMonitor monitor;
    private ByteArrayInputStream bufferedInput;

    URLInputStream(URLConnection connection) throws IOException
    {
        // Use a dummy file descriptor; all reads go through the native connection.
        super(new FileDescriptor());

        this.connection = connection;

        // monitor is still null in the constructor; read repeats this acquisition when the monitor
        // has since been released.
        if( monitor == null )
        {
            monitor = InputStreamMonitor.getInputStreamMonitor( this.connection );
            monitor.readState( this.connection );
            this.connection.openInputStreamAtomic();
        }
    }

    private native int read0(int sessionRef,int connectionRef,byte buffer[],int offset,int length) throws IOException;

    public int read(byte[] buffer) throws IOException
    {
        return read(buffer, 0, buffer.length);
    }

    /**
     * A result of 0 or less from either source ends the stream for good, so a request for 0 bytes
     * also reads as end of data. On the native path, the end also closes the native stream and
     * releases the monitor.
     */
    public synchronized int read(byte[] buffer, int offset, int length) throws IOException
    {
        if( endOfStream )
        {
            return -1;
        }

        try
        {
            int n;
            if( bufferedInput != null )
            {
                n = bufferedInput.read( buffer, offset, length );
                if( n <= 0 )
                {
                    bufferedInput = null;
                    endOfStream = true;
                    return -1;
                }
            }
            else
            {
                if( connection == null )
                {
                    throw new IOException();
                }

                // Taken again after close released it, so a read after close reopens the native
                // stream and may block behind another reader.
                if (monitor == null)
                {
                    monitor = InputStreamMonitor.getInputStreamMonitor( connection );
                    monitor.readState (connection );
                    connection.openInputStreamAtomic();
                }

                n = read0( connection.getSessionRef(), connection.getInputStreamId(), buffer, offset, length);
                if( n <= 0 )
                {
                    connection.closeInputStreamAtomic();
                    monitor.closeState();
                    monitor = null;
                    InputStreamMonitor.freeInputStreamMonitor( connection );
                    endOfStream = true;
                    return -1;
                }
            }
            
            return n;
        }
        catch( IOException e )
        {
            e.printStackTrace();
            throw e;
        }
    }

    public int read() throws IOException
    {
        if (endOfStream)
          return -1;

        // Masks to 0 to 255, so that byte -1 becomes 255 and can't be mistaken for the end marker.
        return ((read( singleByteBuffer, 0, 1) <= 0) ? -1 : ((int)singleByteBuffer[0] & 0xff));
    }

    /**
     * Called by disconnect, which closes the native stream itself. Later reads that need the
     * native stream throw, but a drained copy can still be read.
     */
    public synchronized void closingConnection()
    {
        if (monitor != null)
        {
            monitor.closeState();
            monitor = null;
            InputStreamMonitor.freeInputStreamMonitor( connection );
        }
        connection = null;
    }

    /**
     * Runs on the thread of acquireMonitor, which already holds the monitor's lock. Reads the
     * native stream to its end in 4096-byte chunks, then closes it and releases the monitor, while
     * this stream's reader goes on from memory.
     */
    public synchronized void readIntoBuffer() throws IOException
    {
        if( connection == null )
        {
            throw new IOException();
        }

        if( endOfStream)
        {
            return;
        }

        byte[] buffer = new byte[4096];
        int n;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while( (n = read0( connection.getSessionRef(), connection.getInputStreamId(), buffer, 0, buffer.length )) > 0 )
        {
            output.write( buffer, 0, n );
        }
        bufferedInput = new ByteArrayInputStream(output.toByteArray());
        connection.closeInputStreamAtomic();
        monitor.closeState();
        monitor = null;
        InputStreamMonitor.freeInputStreamMonitor( connection );
    }

    /**
     * Skips by reading in chunks of at most 1024 bytes; for example, 2500 takes reads of 1024,
     * 1024 and 452. It returns less than asked if the stream ends first.
     */
    public long skip(long numBytes) throws IOException
    {
        if (numBytes <= 0)
            return 0;

        long n = numBytes;

        int buflen = (int) Math.min(1024, n);
        byte[] data = new byte[buflen];
        while (n > 0)
        {
            int r = read(data, 0, (int) Math.min(buflen, n));
            if (r < 0)
                break;
            n -= r;
        }
        return (numBytes - n);
    }
    
    public int available() throws IOException
    {
        return 0;
    }
    
    /**
     * endOfStream is not set here, so a later read takes the monitor again.
     */
    public synchronized void close() throws IOException
    {
        if( connection != null )
        {
            if( monitor != null )
            {
                connection.closeInputStreamAtomic();
                monitor.closeState();
                monitor = null;
                InputStreamMonitor.freeInputStreamMonitor( connection);
            }
        }
    }

    protected void finalize()
    {
        try
        {
            close(); 
        }
        catch (IOException e)
        {
        }
    }
}
