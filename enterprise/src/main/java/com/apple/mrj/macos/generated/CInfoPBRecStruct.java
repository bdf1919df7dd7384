/*
 * Reads selected fields of a 108-byte block through a raw pointer, with getters only: name pointer
 * at 18, volume number at 22, attribute byte at 30 and parent ID at 100.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

public class CInfoPBRecStruct extends PointerStruct {
	
	public static final int SIZE = 108;
	
	public CInfoPBRecStruct(int thePointer) {
		super(thePointer);
	}
	
	public final int getIoNamePtr() {
		return getIntAt(18);
	}
	
	public final short getIoVRefNum() {
		return getShortAt(22);
	}
	
	public final byte getIoFlAttrib() {
		return getByteAt(30);
	}
	
	/**
	 * The int at offset 100 ends at byte 104, inside the 108 bytes getSize reports.
	 */
	public final int getIoFlParID() {
		return getIntAt(100);
	}
	
	public int getSize() {
		return SIZE;
	}
}
