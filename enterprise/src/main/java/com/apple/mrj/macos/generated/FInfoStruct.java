/*
 * Maps a 16-byte record with an int type at 0, an int creator at 4 and short flags at 8. Bytes 10
 * to 15 have no accessors but are still allocated and copied with the rest.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class FInfoStruct extends ByteArrayStruct
{
	public static final int FINFO_SIZE = 16;
	
	public FInfoStruct()
	{
	    super(FINFO_SIZE);
	}

	public FInfoStruct(Struct source, int sourceOffset)
	{
	    super(FINFO_SIZE);

	    // Copies all 16 bytes from the source starting at sourceOffset.
	    setBytesAt(0, source.getBytesAt(sourceOffset, FINFO_SIZE));
	}

	protected FInfoStruct(int recordSize)
	{
	    super(recordSize);
	}

	public final int getFdType()
	{
	    return getIntAt(0);
	}

	public final void setFdType(int type)
	{
	    setIntAt(0, type);
	}

	public final int getFdCreator()
	{
	    return getIntAt(4);
	}

	public final void setFdCreator(int creator)
	{
	    setIntAt(4, creator);
	}

	public final short getFdFlags()
	{
	    return getShortAt(8);
	}

	public final void setFdFlags(short flags)
	{
	    setShortAt(8, flags);
	}
}
