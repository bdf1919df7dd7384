/*
 * Wraps a native handle rather than a byte array, reading a rectangle at offset 34 and reporting a
 * fixed 62-byte size from getSize.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class GDeviceStruct extends HandleStruct
{
	public static final int GDEVICE_SIZE = 62;
	
	public GDeviceStruct(int handle)
	{
	    super(handle);
	}

	public final RectStruct getGdRect()
	{
	    return new RectStruct(this, 34);
	}

	public int getSize()
	{
	    return GDEVICE_SIZE;
	}
}
