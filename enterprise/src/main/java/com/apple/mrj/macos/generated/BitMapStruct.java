/*
 * Holds a 14-byte record in a byte array, optionally copied from another Struct, and exposes the
 * rectangle stored from byte 6 as bounds.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class BitMapStruct extends ByteArrayStruct {
	
	public static final int SIZE = 14;
	
	public BitMapStruct() {
		this(SIZE);
	}
	
	public BitMapStruct(Struct data, int offset) {
		this(SIZE);
		setBytesAt(0, data.getBytesAt(offset, SIZE));
	}
	
	protected BitMapStruct(int structSize) {
		super(structSize);
	}
	
	/**
	 * Builds a new RectStruct from this struct at offset 6; setBounds writes at that same offset.
	 */
	public final RectStruct getBounds() {
		return new RectStruct(this, 6);
	}
	
	public final void setBounds(RectStruct bounds) {
		setStructAt(6, bounds);
	}
}
