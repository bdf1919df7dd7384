/*
 * Holds a 6-byte color record as three shorts, with red at offset 0, green at 2 and blue at 4, for
 * the color calls in the QuickDraw bindings.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class RGBColorStruct extends ByteArrayStruct {
	public static final int SIZE_BYTES= 6;
	public RGBColorStruct() {
		super( 6);
	}
	public RGBColorStruct( Struct struct, int offset) {
		super( 6);
		setBytesAt( 0, struct.getBytesAt( offset, 6));
	}
	protected RGBColorStruct(int size) {
		super( size);
	}
	/**
	 * Components read as signed Java shorts, so a stored 0xFFFF returns -1.
	 */
	final public short getRed() {
		return getShortAt( 0);
	}
	final public void setRed( short newValue) {
		setShortAt( 0, newValue);
	}
	final public short getGreen() {
		return getShortAt( 2);
	}
	final public void setGreen( short newValue) {
		setShortAt( 2, newValue);
	}
	final public short getBlue() {
		return getShortAt( 4);
	}
	final public void setBlue( short newValue) {
		setShortAt( 4, newValue);
	}

	
}
