/*
 * Reads fields of a native structure at a given address, each getter using a fixed byte offset.
 * getClipRgn returns the raw int at offset 28, and getSize reports 108 bytes.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

public class GrafPortStruct extends PointerStruct
{
	public static final int a = 108;
	
	public GrafPortStruct(int address)
	{
		super(address);
	}

	public final RectStruct getPortRect()
	{
		return new RectStruct(this, 16);
	}

	public final int getClipRgn()
	{
		return super.getIntAt(28);
	}

	/**
	 * txFont, txFace, txMode and txSize sit at offsets 68, 70, 72 and 74, four consecutive 2-byte
	 * shorts.
	 */
	public final short getTxFont()
	{
		return super.getShortAt(68);
	}

	public final short getTxFace()
	{
		return super.getShortAt(70);
	}

	public final short getTxMode()
	{
		return super.getShortAt(72);
	}

	public final short getTxSize()
	{
		return super.getShortAt(74);
	}

	public int getSize()
	{
		return a;
	}


}
