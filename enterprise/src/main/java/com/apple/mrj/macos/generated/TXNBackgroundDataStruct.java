/*
 * Holds a 6-byte record in its own byte buffer whose only accessor is a setter that writes a color
 * struct at offset 0; nothing here reads it back.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TXNBackgroundDataStruct extends ByteArrayStruct {

	public static final int structSize = 6;

	public TXNBackgroundDataStruct() {
		super(structSize);
	}

	public TXNBackgroundDataStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TXNBackgroundDataStruct(int size) {
		super(size);
	}

//  [RGBColorStruct] color
	final public void setColor(RGBColorStruct v) {
		setStructAt(0, v);
	}
}
