/*
 * Holds a 12-byte record in its own byte buffer with three fields that can only be written: 32-bit
 * values at 0 and 4, then a 4-byte attribute struct at 8, since 8 + 4 = 12.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TXNTypeAttributesStruct extends ByteArrayStruct {

	public static final int structSize = 12;

	public TXNTypeAttributesStruct() {
		super(structSize);
	}

	public TXNTypeAttributesStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TXNTypeAttributesStruct(int size) {
		super(size);
	}

//  [int] tag
	final public void setTag(int v) {
		setIntAt(0, v);
	}

//  [int] size
	final public void setSizeField(int v) {
		setIntAt(4, v);
	}

//  [TXNAttributeDataStruct] data
	final public void setData(TXNAttributeDataStruct v) {
		setStructAt(8, v);
	}
}
