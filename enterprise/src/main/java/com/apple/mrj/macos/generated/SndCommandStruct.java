/*
 * Wraps an eight-byte command record: a short at 0, a short at 2 and an int at 4. It can be built
 * empty or copied from another Struct.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class SndCommandStruct extends ByteArrayStruct {
	public static final int a = 8;

	public SndCommandStruct() {
		super(a);
	}

	public SndCommandStruct(Struct s, int staticFieldOffset) {
		super(a);
		
		setBytesAt(0, s.getBytesAt(staticFieldOffset, a));
	}

	protected SndCommandStruct(int size) {
		super(size);
	}

	public final short getCmd() {
		return getShortAt(0);
	}

	public final void setCmd(short value) {
		setShortAt(0, value);
	}

	public final short getParam1() {
		return getShortAt(2);
	}

	public final void setParam1(short value) {
		setShortAt(2, value);
	}

	public final int getParam2() {
		return getIntAt(4);
	}

	public final void setParam2(int value) {
		setIntAt(4, value);
	}

	/**
	 * Reads all eight bytes at offset 0 as a single long. The result therefore combines cmd,
	 * param1 and param2, and changing any of them through its setter changes this value.
	 */
	public long getValue() {
		return getLongAt(0);
	}
}
