/*
 * Four-byte struct whose single accessor reads the whole record at once.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class NumVersionStruct extends ByteArrayStruct {
	public static final int SIZE = 4;
	public NumVersionStruct() {
		super(SIZE);
	}

	public NumVersionStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}

	protected NumVersionStruct(int size) {
		super(size);
	}
	/**
	 * Reads all four bytes from offset 0 as one int.
	 */
	public int getValue() {
		return getIntAt(0);
	}
}
