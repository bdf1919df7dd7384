/*
 * Holds a 2048-byte options record in a byte array. The dialog option flags are an int at offset
 * 2, and the saved file name and message are written as raw bytes at offsets 1034 and 1290.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class NavDialogOptionsStruct extends ByteArrayStruct {
	public static final int SIZE = 2048;
	public NavDialogOptionsStruct() {
		super(2048);
	}
	/**
	 * Copies 2048 bytes of s, starting at offset, into position 0 of the new array.
	 */
	public NavDialogOptionsStruct(Struct s,int offset) {
		super(2048);
		setBytesAt(0,s.getBytesAt(offset,2048));
	}
	/**
	 * Lets subclasses choose a buffer size other than 2048.
	 */
	protected NavDialogOptionsStruct(int size) {
		super(size);
	}
	public final int getDialogOptionFlags() {
		return getIntAt(2);
	}
	public final void setDialogOptionFlags(int value) {
		setIntAt(2,value);
	}
	public final void setSavedFileName(byte[] value) {
		setBytesAt(1034,value);
	}
	public final void setMessage(byte[] value) {
		setBytesAt(1290,value);
	}
}
