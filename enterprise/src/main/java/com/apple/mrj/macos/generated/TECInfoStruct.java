/*
 * Wraps an 84-byte record held through an int handle and reads only one 16-bit field, at byte
 * offset 2.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class TECInfoStruct extends HandleStruct {

	public static final int structSize = 84;

	public TECInfoStruct(int handle) {
		super(handle);
	}

//  [short] tecVersion
	final public short getTecVersion() {
		return getShortAt(2);
	}

	public int getSize() {
		return structSize;
	}
}
