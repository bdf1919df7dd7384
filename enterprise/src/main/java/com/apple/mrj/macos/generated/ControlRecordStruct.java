/*
 * Gives typed access to a control record held through a handle, reading and writing ints and bytes
 * at fixed offsets with the inherited handle accessors.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class ControlRecordStruct extends HandleStruct {
	/**
	 * getSize returns this constant rather than anything read through the handle, so every
	 * instance reports 296 bytes.
	 */
	public static final int recordSize = 296;
	
	public ControlRecordStruct(int handle) {
		super(handle);
	}
	
	public final int getNextControl() {
		return getIntAt(0);
	}	
	public final void setNextControl(int value) {
		setIntAt(0, value);
	}	
	
	public final int getContrlOwner() {
		return getIntAt(4);
	}
	public final void setContrlOwner(int value) {
		setIntAt(4, value);
	}
	
	/**
	 * The rectangle starts at offset 8; the visibility and hilite bytes follow at 16 and 17.
	 */
	public final RectStruct getContrlRect() {
		return new RectStruct(this, 8);
	}		
	
 	public final void setContrlVis(byte v) {
 		setByteAt(16, v);
 	}
	   
 	public final byte getContrlHilite() {
 		return getByteAt(17);
 	}
	public final void setContrlHilite(byte value) {
		setByteAt(17, value);
	}

	public final int getContrlData() {
		return getIntAt(28);
	}
	
	 public int getSize() {
	 	return ControlRecordStruct.recordSize;
	 }
}
