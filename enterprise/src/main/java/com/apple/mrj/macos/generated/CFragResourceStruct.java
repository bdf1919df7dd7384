/*
 * Reads fields through a memory handle rather than a Java byte array, exposing the short member
 * count at offset 30.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class CFragResourceStruct extends HandleStruct {
	
	public static final int SIZE = 90;
	
	public CFragResourceStruct(int theHandle) {
		super(theHandle);
	}
	
	public final short getMemberCount() {
		return getShortAt(30);
	}
	
	public final void setMemberCount(short memberCount) {
		setShortAt(30, memberCount);
	}
	
	/**
	 * Returns the fixed SIZE of 90, whatever the handle's block holds.
	 */
	public int getSize() {
		return SIZE;
	}
}
