/*
 * Specialises PointStruct as a 4-byte value sized by its own SIZE2 constant.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class CellStruct extends PointStruct {
	
	public static final int SIZE2 = 4;
	
	public CellStruct() {
		this(SIZE2);
	}
	
	public CellStruct(Struct data, int offset) {
		this(SIZE2);
		// Reads bytes offset to offset + 3 of data into the new struct.
		setBytesAt(0, data.getBytesAt(offset, SIZE2));
	}
	
	protected CellStruct(int structSize) {
		super(structSize);
	}
}
