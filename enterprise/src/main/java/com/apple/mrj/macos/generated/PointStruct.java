/*
 * Four-byte point with the `V` short at offset 0 and the `H` short at offset 2. Both can also be
 * read together as one int.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class PointStruct extends ByteArrayStruct {
	public static final int SIZE = 4;
	public PointStruct() {
		super(SIZE);
	}

	public PointStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}

	protected PointStruct(int size) {
		super(size);
	}
	public final short getV() {
		return getShortAt(0);
	}
	public final void setV(short value) {
		setShortAt(0, value);
	}
	public final short getH() {
		return getShortAt(2);
	}
	public final void setH(short value) {
		setShortAt(2, value);
	}
	/**
	 * Reads both shorts as one int from offset 0, so `V` and `H` come back together.
	 */
	public int getValue() {
		return getIntAt(0);
	}
}
