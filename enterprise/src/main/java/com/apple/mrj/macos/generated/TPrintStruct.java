/*
 * Lays out a 120-byte record reached through an int handle as a 16-bit version, nested records and
 * a trailing table of 16-bit values. The nested parts sit back to back: 14 bytes at 2, 8 at 16, 8
 * at 24, 14 at 32, 16 at 46 and 20 at 62, so the table starts at 82.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class TPrintStruct extends HandleStruct {

	public static final int structSize = 120;

	public TPrintStruct(int handle) {
		super(handle);
	}

//  [short] iPrVersion
	final public short getIPrVersion() {
		return getShortAt(0);
	}

	final public void setIPrVersion(short v) {
		setShortAt(0, v);
	}

//  [TPrInfoStruct] prInfo
	final public TPrInfoStruct getPrInfo() {
		// The returned struct holds its own copy of bytes 2 to 15, so changes to it reach this
		// record only through setPrInfo.
		return new TPrInfoStruct(this, 2);
	}

	final public void setPrInfo(TPrInfoStruct v) {
		setStructAt(2, v);
	}

//  [RectStruct] rPaper
	final public RectStruct getRPaper() {
		return new RectStruct(this, 16);
	}

	final public void setRPaper(RectStruct v) {
		setStructAt(16, v);
	}

//  [TPrStlStruct] prStl
	final public TPrStlStruct getPrStl() {
		return new TPrStlStruct(this, 24);
	}

	final public void setPrStl(TPrStlStruct v) {
		setStructAt(24, v);
	}

//  [TPrInfoStruct] prInfoPT
	final public TPrInfoStruct getPrInfoPT() {
		return new TPrInfoStruct(this, 32);
	}

	final public void setPrInfoPT(TPrInfoStruct v) {
		setStructAt(32, v);
	}

//  [TPrXInfoStruct] prXInfo
	final public TPrXInfoStruct getPrXInfo() {
		return new TPrXInfoStruct(this, 46);
	}

	final public void setPrXInfo(TPrXInfoStruct v) {
		setStructAt(46, v);
	}

//  [TPrJobStruct] prJob
	final public TPrJobStruct getPrJob() {
		return new TPrJobStruct(this, 62);
	}

	final public void setPrJob(TPrJobStruct v) {
		setStructAt(62, v);
	}

//  [short[]] printX
	final public short getPrintX(int idx) {
		// Entry n is at 82 + 2n; indexes 0 to 18 fit, since 82 + 18 × 2 = 118 leaves exactly the
		// last two of the 120 bytes.
		return getShortAt(82 + idx * 2);
	}

	final public void setPrintX(int idx, short v) {
		setShortAt(82 + idx * 2, v);
	}

	public int getSize() {
		return structSize;
	}
}
