/*
 * Views a 108-byte block through a raw pointer, giving the port rectangle at 16, the clip region
 * int at 28 and the background RGB color at 42.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

public class CGrafPortStruct extends PointerStruct {
	
	public static final int SIZE = 108;
	
	public CGrafPortStruct(int thePointer) {
		super(thePointer);
	}
	
	/**
	 * Each call builds a new RectStruct from this struct at offset 16.
	 */
	public final RectStruct getPortRect() {
		return new RectStruct(this, 16);
	}
	
	public final int getClipRgn() {
		return getIntAt(28);
	}
	
	public final RGBColorStruct getRgbBkColor() {
		return new RGBColorStruct(this, 42);
	}
	
	public int getSize() {
		return SIZE;
	}
}
