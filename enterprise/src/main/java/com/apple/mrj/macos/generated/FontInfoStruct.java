/*
 * Reads an 8-byte record of four shorts: ascent, descent, maximum width and leading at offsets 0,
 * 2, 4 and 6. There are no setters, so the content comes from the copy constructor or from
 * whatever fills the byte array.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class FontInfoStruct extends ByteArrayStruct
{
	public static final int FONT_INFO_SIZE = 8;
	
	public FontInfoStruct()
	{
	    super(FONT_INFO_SIZE);
	}

	public FontInfoStruct(Struct source, int sourceOffset)
	{
	    super(FONT_INFO_SIZE);

	    setBytesAt(0, source.getBytesAt(sourceOffset, FONT_INFO_SIZE));
	}

	protected FontInfoStruct(int recordSize)
	{
	    super(recordSize);
	}

	public final short getAscent()
	{
	    return getShortAt(0);
	}

	public final short getDescent()
	{
	    return getShortAt(2);
	}

	public final short getWidMax()
	{
	    return getShortAt(4);
	}

	public final short getLeading()
	{
	    return getShortAt(6);
	}
	
	/**
	 * Reads all 8 bytes, covering the four fields at once, as a single long.
	 */
	public long getValue()
	{
	    return getLongAt(0);
	}
}
