/*
 * Views a 16-byte array as an event record with fixed offsets: a short kind at 0, an int message
 * at 2, an int time at 6, a point at 10 and a short modifier field at 14. Accessors read and write
 * those offsets in place.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class EventRecordStruct extends ByteArrayStruct
{
	public static final int RECORD_SIZE = 16;
	
	public EventRecordStruct()
	{
	    super(RECORD_SIZE);
	}

	public EventRecordStruct(Struct source, int sourceOffset)
	{
	    super(RECORD_SIZE);

	    // Copies RECORD_SIZE bytes starting at sourceOffset, so the source must hold at least
	    // sourceOffset + 16 bytes.
	    setBytesAt(0, source.getBytesAt(sourceOffset, RECORD_SIZE));
	}

	/**
	 * Lets subclasses allocate a larger buffer while keeping these field offsets.
	 */
	protected EventRecordStruct(int recordSize)
	{
	    super(recordSize);
	}

	public final short getWhat()
	{
	    return getShortAt(0);
	}

	public final void setWhat(short what)
	{
	    setShortAt(0, what);
	}

	public final int getMessage()
	{
	    return getIntAt(2);
	}

	public final void setMessage(int message)
	{
	    setIntAt(2, message);
	}

	public final int getWhen()
	{
	    return getIntAt(6);
	}

	public final void setWhen(int when)
	{
	    setIntAt(6, when);
	}

	public final PointStruct getWhere()
	{
	    // The point spans bytes 10 through 13, since the modifiers start at 14.
	    return new PointStruct(this, 10);
	}

	public final void setWhere(PointStruct where)
	{
	    setStructAt(10, where);
	}

	public final short getModifiers()
	{
	    return getShortAt(14);
	}

	public final void setModifiers(short modifiers)
	{
	    setShortAt(14, modifiers);
	}
}
