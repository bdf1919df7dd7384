/*
 * Wraps an 8-byte AERecordStruct with no accessors of its own; SIZE fixes the length each public
 * constructor allocates.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class AppleEventStruct extends AERecordStruct {
	
	public static final int SIZE = 8;
	
	public AppleEventStruct() {
		this(SIZE);
	}
	
	public AppleEventStruct(Struct data, int offset) {
		this(SIZE);
		// Reads bytes offset to offset + 7 of data into bytes 0 to 7 of the new struct.
		setBytesAt(0, data.getBytesAt(offset, SIZE));
	}
	
	protected AppleEventStruct(int structSize) {
		super(structSize);
	}
}
