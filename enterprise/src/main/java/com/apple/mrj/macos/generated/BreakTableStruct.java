/*
 * Holds a 260-byte table as a byte array with no field accessors of its own.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class BreakTableStruct extends ByteArrayStruct {
	
	public static final int SIZE = 260;
	
	public BreakTableStruct() {
		this(SIZE);
	}
	
	public BreakTableStruct(Struct data, int offset) {
		this(SIZE);
		// Reads bytes offset to offset + 259 of data into the new struct.
		setBytesAt(0, data.getBytesAt(offset, SIZE));
	}
	
	protected BreakTableStruct(int structSize) {
		super(structSize);
	}
}
