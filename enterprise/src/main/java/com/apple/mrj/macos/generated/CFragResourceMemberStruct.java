/*
 * Maps a 58-byte record held in a byte array to typed fields: a byte at 23, two ints at 24 and 28
 * that also have setters, and a short at 40.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class CFragResourceMemberStruct extends ByteArrayStruct {
	
	public static final int SIZE = 58;
	
	public CFragResourceMemberStruct() {
		this(SIZE);
	}
	
	public CFragResourceMemberStruct(Struct data, int offset) {
		this(SIZE);
		setBytesAt(0, data.getBytesAt(offset, SIZE));
	}
	
	protected CFragResourceMemberStruct(int structSize) {
		super(structSize);
	}
	
	public final byte getWhere() {
		return getByteAt(23);
	}
	
	public final int getOffset() {
		return getIntAt(24);
	}
	
	public final void setOffset(int offset) {
		setIntAt(24, offset);
	}
	
	public final int getLength() {
		return getIntAt(28);
	}
	
	public final void setLength(int length) {
		setIntAt(28, length);
	}
	
	/**
	 * Read-only: no setter writes offset 40, and bytes 32 to 39 between it and the length field
	 * have no accessor.
	 */
	public final short getMemberSize() {
		return getShortAt(40);
	}
}
