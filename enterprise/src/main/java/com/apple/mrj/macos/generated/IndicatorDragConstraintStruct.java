/*
 * Views a native structure at a given address: RectStructs at offsets 0 and 8, then a short at 16.
 * That layout adds up to 8 + 8 + 2 = 18 bytes, the size a reports.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

public class IndicatorDragConstraintStruct extends PointerStruct
{
	public static final int a = 18;
	
	public IndicatorDragConstraintStruct(int address)
	{
		super(address);
	}

	public final RectStruct getLimitRect()
	{
		return new RectStruct(this, 0);
	}

	public final void setLimitRect(RectStruct value)
	{
		super.setStructAt(0, value);
	}

	public final RectStruct getSlopRect()
	{
		return new RectStruct(this, 8);
	}

	public final short getAxis()
	{
		return super.getShortAt(16);
	}

	public int getSize()
	{
		return a;
	}
}
