/*
 * Wraps a 32024-byte record through an int handle; it reports its size but defines no field
 * accessors.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class TEStyleRecStruct extends HandleStruct {

	public static final int structSize = 32024;

	public TEStyleRecStruct(int handle) {
		super(handle);
	}

	public int getSize() {
		return structSize;
	}
}
