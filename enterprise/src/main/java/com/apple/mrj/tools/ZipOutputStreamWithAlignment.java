/*
 * A zip stream that counts the bytes it writes so that entries can be placed with their data
 * starting on a 16-byte boundary. putNextAlignedEntry pads the local header through the extra
 * field, while putNextEntry and write only advance the counter.
 */
package com.apple.mrj.tools;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class ZipOutputStreamWithAlignment extends ZipOutputStream
{
    public ZipOutputStreamWithAlignment(OutputStream out)
    {
	super(out);
	currentOffset = 0;
    }

    public int putNextAlignedEntry(ZipEntry z)
	throws IOException
    {
	//
	// Compute the current offset to see if we need to pad it
	// up to a 16-byte boundary.
	//
	int localHeaderSize = 30 + z.getName().length();
	int temp = currentOffset + 30 + z.getName().length();
	// Rounds up to the next multiple of 16: with currentOffset 0 and a seven-character name, temp
	// is 37 and newOffset is 48.
	int newOffset = (temp + 15) & ~(15);
	if (temp != newOffset) {
	    byte[] sepbytes = new byte[newOffset - temp];
	    // This replaces any extra field already on the entry; in the example above it adds 11 zero
	    // bytes.
	    z.setExtra(sepbytes);
	    currentOffset += localHeaderSize + sepbytes.length;

	}
	else {
	    currentOffset += localHeaderSize;
	}
	super.putNextEntry(z);
	// The returned value is the offset where this entry's data will begin.
	return currentOffset;
    }

    public void putNextEntry(ZipEntry z)
	throws IOException
    {
	super.putNextEntry(z);
	// An unaligned entry adds only the 30-byte fixed header plus the name length.
	currentOffset += 30 + z.getName().length();
    }

    public void write(byte[] srcBytes, int srcOffset, int nWriteBytes)
	throws IOException
    {
	super.write(srcBytes, srcOffset, nWriteBytes);
	currentOffset += nWriteBytes;
    }

    public int getCurrentOffset()
    {
	return currentOffset;
    }
    
    int currentOffset = 0;
}
