/*
 * Eight-byte struct that can be written one byte at a time or read as a single long.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class PatternStruct extends ByteArrayStruct {
	public static final int SIZE = 8;
	public PatternStruct() {
		super(SIZE);
	}

	public PatternStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}

	protected PatternStruct(int size) {
		super(size);
	}
	/**
	 * `index` is a byte offset, so valid values are 0 through 7 for the eight-byte size.
	 */
	public final void setPat(int index, byte value) {
		setByteAt(index, value);
	}
	/**
	 * Reads all eight bytes from offset 0 as one long.
	 */
	public long getValue() {
		return getLongAt(0);
	}
}
