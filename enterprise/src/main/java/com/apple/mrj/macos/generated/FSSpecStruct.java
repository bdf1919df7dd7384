/*
 * Holds a 70-byte file specification: a short volume reference at 0, an int parent ID at 2, and a
 * 64-byte name field from offset 6 to the end (6 + 64 = 70).
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class FSSpecStruct extends ByteArrayStruct
{
	public static final int FSSPEC_SIZE = 70;
	
	public FSSpecStruct()
	{
	    super(FSSPEC_SIZE);
	}

	public FSSpecStruct(Struct source, int sourceOffset)
	{
	    super(FSSPEC_SIZE);

	    setBytesAt(0, source.getBytesAt(sourceOffset, FSSPEC_SIZE));
	}

	protected FSSpecStruct(int recordSize)
	{
	    super(recordSize);
	}

	public final short getVRefNum()
	{
	    return getShortAt(0);
	}

	public final void setVRefNum(short vRefNum)
	{
	    setShortAt(0, vRefNum);
	}

	public final int getParID()
	{
	    return getIntAt(2);
	}

	public final void setParID(int parId)
	{
	    setIntAt(2, parId);
	}

	public final byte[] getName()
	{
	    // Returns all 64 bytes of the name field, whatever length the stored name has.
	    return getBytesAt(6, 64);
	}

	public final void setName(byte[] name)
	{
	    setBytesAt(6, name);
	}
}
