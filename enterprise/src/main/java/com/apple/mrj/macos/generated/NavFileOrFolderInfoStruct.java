/*
 * Reads a 268-byte file-or-folder record through a pointer, with the folder flag as a boolean at
 * offset 2.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

public class NavFileOrFolderInfoStruct extends PointerStruct {
	public static final int SIZE = 268;
	public int getSize() {
		return 268;
	}
	public NavFileOrFolderInfoStruct(int ptr) {
		super(ptr);
	}
	public final boolean getIsFolder() {
		return getBooleanAt(2);
	}
	/**
	 * Each call builds a new FInfoStruct view at offset 24 of this record.
	 */
	public final FInfoStruct getFinderInfo() {
		return new FInfoStruct(this,24);
	}
}
