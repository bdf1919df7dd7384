/*
 * Holds a 26-byte record in its own byte buffer and gives each field a getter and setter pair: six
 * 16-bit counters at offsets 0 to 10, two booleans at 12 and 13, and three 32-bit values at 14, 18
 * and 22.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TPrStatusStruct extends ByteArrayStruct {

	public static final int structSize = 26;

	public TPrStatusStruct() {
		super(structSize);
	}

	/**
	 * Copies the 26 bytes that start at offset in s; with offset 4 that is bytes 4 through 29 of
	 * s.
	 */
	public TPrStatusStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	/**
	 * For subclasses that need a larger buffer; the fields here stay at offsets 0 to 25.
	 */
	protected TPrStatusStruct(int size) {
		super(size);
	}

//  [short] iTotPages
	final public short getITotPages() {
		return getShortAt(0);
	}

	final public void setITotPages(short v) {
		setShortAt(0, v);
	}

//  [short] iCurPage
	final public short getICurPage() {
		return getShortAt(2);
	}

	final public void setICurPage(short v) {
		setShortAt(2, v);
	}

//  [short] iTotCopies
	final public short getITotCopies() {
		return getShortAt(4);
	}

	final public void setITotCopies(short v) {
		setShortAt(4, v);
	}

//  [short] iCurCopy
	final public short getICurCopy() {
		return getShortAt(6);
	}

	final public void setICurCopy(short v) {
		setShortAt(6, v);
	}

//  [short] iTotBands
	final public short getITotBands() {
		return getShortAt(8);
	}

	final public void setITotBands(short v) {
		setShortAt(8, v);
	}

//  [short] iCurBand
	final public short getICurBand() {
		return getShortAt(10);
	}

	final public void setICurBand(short v) {
		setShortAt(10, v);
	}

//  [boolean] fPgDirty
	final public boolean getFPgDirty() {
		return getBooleanAt(12);
	}

	final public void setFPgDirty(boolean v) {
		setBooleanAt(12, v);
	}

//  [boolean] fImaging
	final public boolean getFImaging() {
		return getBooleanAt(13);
	}

	final public void setFImaging(boolean v) {
		setBooleanAt(13, v);
	}

//  [int] hPrint
	final public int getHPrint() {
		// The layout is packed, so these 32-bit fields start at 14, 18 and 22 rather than on
		// four-byte boundaries, and 22 + 4 = 26 ends the record.
		return getIntAt(14);
	}

	final public void setHPrint(int v) {
		setIntAt(14, v);
	}

//  [int] pPrPort
	final public int getPPrPort() {
		return getIntAt(18);
	}

	final public void setPPrPort(int v) {
		setIntAt(18, v);
	}

//  [int] hPic
	final public int getHPic() {
		return getIntAt(22);
	}

	final public void setHPic(int v) {
		setIntAt(22, v);
	}
}
