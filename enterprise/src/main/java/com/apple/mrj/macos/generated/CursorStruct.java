/*
 * Wraps a fixed 68-byte buffer; the parent-and-offset constructor fills it from the parent's bytes
 * at that offset.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

/**
 * A structure for representing a cursor
 */
public class CursorStruct extends ByteArrayStruct {
	/**
	 * 16 shorts of data plus 16 of mask plus a 4-byte point gives 32 + 32 + 4 = 68.
	 */
	public static final int byteSize = 16*2 + 16*2 + 4; /* data + mask + hotspot point */
	
	public CursorStruct() {
		super(byteSize);
	}

	public CursorStruct(final Struct parent, final int offset) {
		super(byteSize);
		setBytesAt( 0, parent.getBytesAt(offset, byteSize) );
	}
	
	protected CursorStruct(int size) {
		super(size);
	}
}
