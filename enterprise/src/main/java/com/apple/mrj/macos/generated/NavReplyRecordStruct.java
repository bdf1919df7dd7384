/*
 * Holds a 256-byte reply record in a byte array. It reads a validity boolean at offset 2 and
 * exposes the selection as an AEDescListStruct starting at offset 6.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class NavReplyRecordStruct extends ByteArrayStruct {
	public static final int SIZE = 256;
	public NavReplyRecordStruct() {
		super(256);
	}
	/**
	 * Copies 256 bytes of s, starting at offset, into position 0 of the new array.
	 */
	public NavReplyRecordStruct(Struct s,int offset) {
		super(256);
		setBytesAt(0,s.getBytesAt(offset,256));
	}
	protected NavReplyRecordStruct(int size) {
		super(size);
	}
	public final boolean getValidRecord() {
		return getBooleanAt(2);
	}
	public final AEDescListStruct getSelection() {
		return new AEDescListStruct(this,6);
	}
}
