/*
 * Holds an 80-byte buffer laid out as an int at 0, an int at 4, a short at 8 and a nested
 * FSSpecStruct starting at offset 10.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class HFSFlavorStruct extends ByteArrayStruct
{
	public static final int a = 80;
	
	public HFSFlavorStruct()
	{
		super(a);
	}
	
	public HFSFlavorStruct(Struct other, int i)
	{
		super(a);
		
		// Copies 80 bytes starting at offset i of other, so other needs at least i + 80 bytes from
		// that offset onward.
		this.setBytesAt(0, other.getBytesAt(i, HFSFlavorStruct.a));
	}

	/**
	 * Lets subclasses choose their own buffer size instead of a.
	 */
	protected HFSFlavorStruct(int size)
	{
		super(size);
	}

	public final void setFileType(int value)
	{
		super.setIntAt(0, value);
	}

	public final void setFileCreator(int value)
	{
		super.setIntAt(4, value);
	}

	public final void setFdFlags(short value)
	{
		super.setShortAt(8, value);
	}

	public final FSSpecStruct getFileSpec()
	{
		return new FSSpecStruct(this, 10);
	}

	public final void setFileSpec(FSSpecStruct value)
	{
		super.setStructAt(10, value);
	}
}
