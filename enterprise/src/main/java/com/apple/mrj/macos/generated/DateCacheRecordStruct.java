/*
 * Wraps a fixed 512-byte buffer, created empty or filled from a parent's bytes at an offset; the
 * protected constructor lets subclasses choose another size.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

/**
 * A structure for representing a DateCacheRecord
 */
public class DateCacheRecordStruct extends ByteArrayStruct {
	public static final int byteSize = 512;
	
	public DateCacheRecordStruct() {
		super(byteSize);
	}

	public DateCacheRecordStruct(final Struct parent, final int offset) {
		super(byteSize);
		setBytesAt( 0, parent.getBytesAt(offset, byteSize) );
	}
	
	protected DateCacheRecordStruct(int size) {
		super(size);
	}
}
