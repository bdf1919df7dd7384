/*
 * Fixed 172-byte buffer passed as the middle struct argument of `StringToFormatRec`. It has the
 * usual empty, copy-from-offset and subclass-size constructors.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class NumberPartsStruct extends ByteArrayStruct {
	public static final int SIZE = 172;
	public NumberPartsStruct() {
		super(SIZE);
	}

	public NumberPartsStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}

	protected NumberPartsStruct(int size) {
		super(size);
	}
}
