/*
 * Wraps a two-byte record whose whole content is a single short. It can be built empty or copied
 * from another Struct at an offset.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class ScriptRunStatusStruct extends ByteArrayStruct {
	public static final int a = 2;

	public ScriptRunStatusStruct() {
		super(a);
	}

	public ScriptRunStatusStruct(Struct s, int staticFieldOffset) {
		super(a);
		
		setBytesAt(0, s.getBytesAt(staticFieldOffset, a));
	}

	protected ScriptRunStatusStruct(int size) {
		super(size);
	}

	/**
	 * Reads both bytes at offset 0 as one short, which covers the entire two-byte record.
	 */
	public short getValue() {
		return getShortAt(0);
	}
}
