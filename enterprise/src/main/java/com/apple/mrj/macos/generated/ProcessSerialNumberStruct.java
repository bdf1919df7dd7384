/*
 * Eight-byte serial number made of two ints, the high one at offset 0 and the low one at offset 4.
 * The whole value can also be read as one long.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class ProcessSerialNumberStruct extends ByteArrayStruct {
	public static final int SIZE = 8;
	public ProcessSerialNumberStruct() {
		super(SIZE);
	}
	public ProcessSerialNumberStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}
	protected ProcessSerialNumberStruct(int size) {
		super(size);
	}
	public final void setHighLongOfPSN(int value) {
		setIntAt(0, value);
	}
	public final void setLowLongOfPSN(int value) {
		setIntAt(4, value);
	}
	/**
	 * Reads all eight bytes from offset 0 as one long, so both halves come back together.
	 */
	public long getValue() {
		return getLongAt(0);
	}
}
