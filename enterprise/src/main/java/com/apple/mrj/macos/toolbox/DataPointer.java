/*
 * Pairs a native memory address with a size given by the caller, and reads either a short at an
 * offset or the byte at offset zero.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;

public class DataPointer extends PointerStruct
{
	int size;
	
	public DataPointer(int address, int size)
	{
		super(address);
		// The size is set only here and is returned unchanged by getSize.
		this.size = size;
	}

	public int getSize()
	{
		return size;
	}
	
	protected final short readShortAt(int offset)
	{
		return getShortAt(offset);
	}
	
	public final byte getLengthByte()
	{
		return getByteAt(0);
	}
}
