/*
 * Writes a type list behind a handle, with the signature as an int at offset 0 and the count as a
 * short at offset 6.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class NavTypeListStruct extends HandleStruct {
	public static final int SIZE = 12;
	public int getSize() {
		return 12;
	}
	public NavTypeListStruct(int init) {
		super(init);
	}
	public final void setComponentSignature(int value) {
		setIntAt(0,value);
	}
	public final void setOsTypeCount(short value) {
		setShortAt(6,value);
	}
	/**
	 * Each entry's offset is 8 + index * 4, so index 0 writes bytes 8 through 11.
	 */
	public final void setOsType(int index,int value) {
		setIntAt(8 + index * 4,value);
	}
}
