/*
 * Wraps an 88-byte dialog reply with a flag at offset 0 and a file record starting at offset 6.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class StandardFileReplyStruct extends ByteArrayStruct {
	public static final int a = 88;

	public StandardFileReplyStruct() {
		super(a);
	}

	public StandardFileReplyStruct(Struct s, int staticFieldOffset) {
		super(a);
		
		setBytesAt(0, s.getBytesAt(staticFieldOffset, a));
	}

	protected StandardFileReplyStruct(int size) {
		super(size);
	}

	public final boolean getSfGood() {
		return getBooleanAt(0);
	}

	/**
	 * Builds a new FSSpecStruct from this reply's bytes starting at offset 6; setSfFile writes one
	 * back at the same offset.
	 */
	public final FSSpecStruct getSfFile() {
		return new FSSpecStruct(this, 6);
	}

	public final void setSfFile(FSSpecStruct value) {
		setStructAt(6, value);
	}
}
