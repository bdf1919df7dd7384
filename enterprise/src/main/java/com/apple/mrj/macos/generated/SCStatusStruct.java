/*
 * Holds a 24-byte record, either new or filled from 24 bytes of another struct at an offset, and
 * exposes only a boolean read at offset 12.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class SCStatusStruct extends ByteArrayStruct {
	public static final int SIZE_BYTES= 24;
	public SCStatusStruct() {
		super( 24);
	}
	public SCStatusStruct( Struct struct, int offset) {
		super( 24);
		setBytesAt( 0, struct.getBytesAt( offset, 24));
	}
	protected SCStatusStruct(int size) {
		super( size);
	}
	final public boolean getScChannelBusy() {
		return getBooleanAt( 12);
	}
}
