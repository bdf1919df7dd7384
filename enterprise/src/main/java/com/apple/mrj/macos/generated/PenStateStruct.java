/*
 * Eighteen-byte record: a point at 0, a point at 4, a short at 8 and an eight-byte pattern at 10
 * (10 + 8 = 18). Nested getters build a new struct object from those bytes on every call.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class PenStateStruct extends ByteArrayStruct {
	public static final int SIZE = 18;
	public PenStateStruct() {
		super(SIZE);
	}

	public PenStateStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}

	protected PenStateStruct(int size) {
		super(size);
	}
	/**
	 * A new `PointStruct` is built from the four bytes at offset 0 each time. Setters called on it
	 * act on that new object.
	 */
	public final PointStruct getPnLoc() {
		return (new PointStruct(this, 0));
	}
	public final PointStruct getPnSize() {
		return (new PointStruct(this, 4));
	}
	public final short getPnMode() {
		return getShortAt(8);
	}
	public final PatternStruct getPnPat() {
		return (new PatternStruct(this, 10));
	}
}
