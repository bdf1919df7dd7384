/*
 * Holds one 32-bit value in a 4-byte buffer of its own.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TXNControlDataStruct extends ByteArrayStruct {

	public static final int structSize = 4;

	public TXNControlDataStruct() {
		super(structSize);
	}

	public TXNControlDataStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TXNControlDataStruct(int size) {
		super(size);
	}

//  [int] sValue
	final public int getSValue() {
		// getSValue and getValue read the same four bytes at offset 0, so both return whatever
		// setSValue last stored.
		return getIntAt(0);
	}

	final public void setSValue(int v) {
		setIntAt(0, v);
	}

//  [int] whole struct read as one value
	public int getValue() {
		return getIntAt(0);
	}
}
