/*
 * Holds an 8-byte rectangle as four shorts, with top, left, bottom and right at offsets 0, 2, 4
 * and 6. Native calls receive it as its byte array.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class RectStruct extends ByteArrayStruct {
	public static final int SIZE_BYTES= 8;
	public RectStruct() {
		super( 8);
	}
	public RectStruct( Struct struct, int offset) {
		super( 8);
		setBytesAt( 0, struct.getBytesAt( offset, 8));
	}
	protected RectStruct(int size) {
		super( size);
	}
	final public short getTop() {
		return getShortAt( 0);
	}
	final public void setTop( short newValue) {
		setShortAt( 0, newValue);
	}
	final public short getLeft() {
		return getShortAt( 2);
	}
	final public void setLeft( short newValue) {
		setShortAt( 2, newValue);
	}
	final public short getBottom() {
		return getShortAt( 4);
	}
	final public void setBottom( short newValue) {
		setShortAt( 4, newValue);
	}
	final public short getRight() {
		return getShortAt( 6);
	}
	final public void setRight( short newValue) {
		setShortAt( 6, newValue);
	}
	final public PointStruct getTopLeft() {
		return new PointStruct( this, 0);
	}
	/**
	 * Returns all 8 bytes as one long. getTopLeft, by contrast, builds a point from offset 0,
	 * which covers top and then left.
	 */
	public long getValue() {
		return getLongAt( 0);
	}
}
