/*
 * Fixed 256-byte buffer used as the format-record output of `StringToFormatRec`. It can be created
 * empty, copied from 256 bytes at an offset in another struct, or sized differently by subclasses.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class NumFormatStringStruct extends ByteArrayStruct {
	public static final int SIZE = 256;
	public NumFormatStringStruct() {
		super(SIZE);
	}

	public NumFormatStringStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}

	protected NumFormatStringStruct(int size) {
		super(size);
	}
}
