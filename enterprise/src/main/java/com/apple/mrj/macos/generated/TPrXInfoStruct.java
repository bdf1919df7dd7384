/*
 * Holds a 16-byte record in its own byte buffer, created empty or copied from another struct at an
 * offset; it defines no field accessors.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TPrXInfoStruct extends ByteArrayStruct {

	public static final int structSize = 16;

	public TPrXInfoStruct() {
		super(structSize);
	}

	public TPrXInfoStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TPrXInfoStruct(int size) {
		super(size);
	}
}
