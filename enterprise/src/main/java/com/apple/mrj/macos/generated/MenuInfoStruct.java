/*
 * Views a 270-byte menu record behind a handle, with the menu ID as a short at offset 0 and the
 * enable flags as an int at offset 10.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class MenuInfoStruct extends HandleStruct {
	public static final int SIZE = 270;
	public int getSize() {
		return 270;
	}
	public MenuInfoStruct(int init) {
		super(init);
	}
	public final short getMenuID() {
		return getShortAt(0);
	}
	public final void setMenuID(short value) {
		setShortAt(0,value);
	}
	public final int getEnableFlags() {
		return getIntAt(10);
	}
	public final void setEnableFlags(int value) {
		setIntAt(10,value);
	}
	/**
	 * Reads 256 bytes from offset 14, and 14 + 256 = 270, so the data runs to the end of the
	 * record.
	 */
	public final byte[] getMenuData() {
		return getBytesAt(14,256);
	}
}
