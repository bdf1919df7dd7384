/*
 * Holds an eight-byte value as a wideStruct, either zero-sized by default or filled with eight
 * bytes copied from another Struct at a given offset.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.Struct;

public class SInt64Struct extends wideStruct {
	public static final int b = 8;

	public SInt64Struct() {
		super(b);
	}

	public SInt64Struct(Struct s, int staticFieldOffset) {
		super(b);

		setBytesAt(0, s.getBytesAt(staticFieldOffset, b));
	}

	protected SInt64Struct(int size) {
		super(size);
	}
}
