/*
 * Holds one 4-byte value in its own byte buffer.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TXNAttributeDataStruct extends ByteArrayStruct {

	public static final int structSize = 4;

	public TXNAttributeDataStruct() {
		super(structSize);
	}

	public TXNAttributeDataStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TXNAttributeDataStruct(int size) {
		super(size);
	}

//  [int] dataPtr
	final public void setDataPtr(int v) {
		// setDataPtr and setDataValue write the same four bytes at offset 0, so whichever runs
		// last wins; after setDataValue(5), getValue returns 5.
		setIntAt(0, v);
	}

//  [int] dataValue
	final public void setDataValue(int v) {
		setIntAt(0, v);
	}

//  [int] whole struct read as one value
	public int getValue() {
		return getIntAt(0);
	}
}
