/*
 * Holds a 10-byte record in its own byte buffer: a 32-bit type value at offset 0 followed by a
 * 6-byte background struct at 4, since 4 + 6 = 10. Both fields can only be written here.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TXNBackgroundStruct extends ByteArrayStruct {

	public static final int structSize = 10;

	public TXNBackgroundStruct() {
		super(structSize);
	}

	public TXNBackgroundStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TXNBackgroundStruct(int size) {
		super(size);
	}

//  [int] bgType
	final public void setBgType(int v) {
		setIntAt(0, v);
	}

//  [TXNBackgroundDataStruct] bg
	final public void setBg(TXNBackgroundDataStruct v) {
		setStructAt(4, v);
	}
}
