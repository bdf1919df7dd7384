package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;

import java.io.IOException;
import java.io.InputStream;

/**
 * The HandleInputStream class gives you a Java stream 
 * interface to a Handle. When you ask one of these
 * objects to read from itself, you actually read from 
 * the Handle.
 */
public class HandleInputStream extends InputStream {
	Handle handle;
	int size; //Remember the size.
	int position; //Position in the Handle.
	int markPosition; //Remember where we were marked at.

	/** 
	* Create a HandleInputStream from a Handle. 
	* Takes ownership of Handle.
	*/
	public HandleInputStream(Handle theHandle) {
		handle = theHandle;
		size = handle.getSize();
		position = 0;
		markPosition = 0;
	}
	
	/** Close out handle */
	public synchronized void close() {
		if (handle != null) {
			handle.dispose();
			handle = null;
		}
	}

	public synchronized int read() {
		int result = -1;
			if (position < size) {
				result = (handle.readByteAt(position++) & 0xff);
			}
		return result;
	}

	public void reset() { position = markPosition; }

	public int read(byte[] buffer, int offset, int count) throws IOException {
		if (count <= 0) {
			return 0;
		}
		int leftToRead = size - position;
		if (leftToRead <= 0) {
			return -1;
		}
		if (count > leftToRead) {
			count = leftToRead;
		}
		System.arraycopy(((HandleStruct) handle).getBytesAt(position, count), 0, buffer, offset, count);
		position += count;
		return count;
	}

	public long skip(long count) throws IOException {
		/* Clears bit 28 of count and converts it to an int. */
		int smallCount = (int)(count & ~0x10000000L);
		if (smallCount > size - position)
			smallCount = size - position;
		position += smallCount;
		return smallCount;		
	}

	public int	available() throws IOException { return size - position; }
	public void	mark(int maxBytes) { markPosition = position; }
	public boolean markSupported() { return true; }

}
