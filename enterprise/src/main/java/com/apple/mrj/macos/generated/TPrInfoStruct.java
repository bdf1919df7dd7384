/*
 * Holds a 14-byte record in its own byte buffer: three 16-bit values at offsets 0, 2 and 4, then
 * an 8-byte rectangle at 6 that fills bytes 6 through 13.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TPrInfoStruct extends ByteArrayStruct {

	public static final int structSize = 14;

	public TPrInfoStruct() {
		super(structSize);
	}

	/**
	 * Copies the 14 bytes that start at offset in s into this struct's own buffer; later writes
	 * here are not applied back to s.
	 */
	public TPrInfoStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TPrInfoStruct(int size) {
		super(size);
	}

//  [short] iDev
	final public short getIDev() {
		return getShortAt(0);
	}

	final public void setIDev(short v) {
		setShortAt(0, v);
	}

//  [short] iVRes
	final public short getIVRes() {
		return getShortAt(2);
	}

	final public void setIVRes(short v) {
		setShortAt(2, v);
	}

//  [short] iHRes
	final public short getIHRes() {
		return getShortAt(4);
	}

	final public void setIHRes(short v) {
		setShortAt(4, v);
	}

//  [RectStruct] rPage
	final public RectStruct getRPage() {
		return new RectStruct(this, 6);
	}

	final public void setRPage(RectStruct v) {
		setStructAt(6, v);
	}
}
