/*
 * Wraps a TPrXInfoStruct as a fixed byte layout, reading and writing each field by offset instead
 * of through named struct accessors. Five 16-bit fields sit at even offsets 0 through 8, and six
 * single-byte fields follow at offsets 10 through 15, so the accessors together cover 16 bytes.
 * The no-argument constructor allocates a new struct and the other adopts an existing one; all
 * accessors then share it.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.TPrXInfoStruct;

public class TPrXInfo
{
	/**
	 * Backing struct that every offset accessor reads and writes, so it must be set before any get
	 * or set call.
	 */
	TPrXInfoStruct nativeStruct;

	TPrXInfoStruct getTPrXInfo()
	{
		return nativeStruct;
	}

	void initialize()
	{
		nativeStruct = new TPrXInfoStruct();
	}

	public TPrXInfo()
	{
		initialize();
	}

	public TPrXInfo(TPrXInfoStruct value)
	{
		nativeStruct = value;
	}

	/**
	 * Offset 0. Each short field takes two bytes, so the next field, at offset 2, is iBandV.
	 */
	public final short getIRowBytes()
	{
		return getTPrXInfo().getShortAt(0);
	}

	public final void setIRowBytes(short value)
	{
		getTPrXInfo().setShortAt(0, value);
	}

	public final short getIBandV()
	{
		return getTPrXInfo().getShortAt(2);
	}

	public final void setIBandV(short value)
	{
		getTPrXInfo().setShortAt(2, value);
	}

	public final short getIBandH()
	{
		return getTPrXInfo().getShortAt(4);
	}

	public final void setIBandH(short value)
	{
		getTPrXInfo().setShortAt(4, value);
	}

	public final short getIDevBytes()
	{
		return getTPrXInfo().getShortAt(6);
	}

	public final void setIDevBytes(short value)
	{
		getTPrXInfo().setShortAt(6, value);
	}

	public final short getIBands()
	{
		return getTPrXInfo().getShortAt(8);
	}

	public final void setIBands(short value)
	{
		getTPrXInfo().setShortAt(8, value);
	}

	/**
	 * This is the first byte field: the last short starts at 8 and ends at 8 + 2 = 10, so byte
	 * fields run one per offset from here to 15.
	 */
	public final byte getBPatScale()
	{
		return getTPrXInfo().getByteAt(10);
	}

	public final void setBPatScale(byte value)
	{
		getTPrXInfo().setByteAt(10, value);
	}

	public final byte getBUlThick()
	{
		return getTPrXInfo().getByteAt(11);
	}

	public final void setBUlThick(byte value)
	{
		getTPrXInfo().setByteAt(11, value);
	}

	public final byte getBUlOffset()
	{
		return getTPrXInfo().getByteAt(12);
	}

	public final void setBUlOffset(byte value)
	{
		getTPrXInfo().setByteAt(12, value);
	}

	public final byte getBUlShadow()
	{
		return getTPrXInfo().getByteAt(13);
	}

	public final void setBUlShadow(byte value)
	{
		getTPrXInfo().setByteAt(13, value);
	}

	public final byte getScan()
	{
		return getTPrXInfo().getByteAt(14);
	}

	public final void setScan(byte value)
	{
		getTPrXInfo().setByteAt(14, value);
	}

	public final byte getBXInfoX()
	{
		return getTPrXInfo().getByteAt(15);
	}

	public final void setBXInfoX(byte value)
	{
		getTPrXInfo().setByteAt(15, value);
	}

}
