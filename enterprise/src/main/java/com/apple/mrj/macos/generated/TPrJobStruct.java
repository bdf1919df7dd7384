/*
 * Holds a 20-byte record in its own byte buffer, with fields packed back to back and no padding:
 * three 16-bit values at 0 to 5, a byte and a boolean at 6 and 7, two 32-bit values at 8 and 12, a
 * 16-bit value at 16 and two bytes at 18 and 19. Each field has a getter and a setter on the same
 * offset.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TPrJobStruct extends ByteArrayStruct {

	public static final int structSize = 20;

	public TPrJobStruct() {
		super(structSize);
	}

	public TPrJobStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	/**
	 * Lets a subclass allocate a buffer larger than 20 bytes; the accessors here still use only
	 * offsets 0 to 19.
	 */
	protected TPrJobStruct(int size) {
		super(size);
	}

//  [short] iFstPage
	final public short getIFstPage() {
		return getShortAt(0);
	}

	final public void setIFstPage(short v) {
		setShortAt(0, v);
	}

//  [short] iLstPage
	final public short getILstPage() {
		return getShortAt(2);
	}

	final public void setILstPage(short v) {
		setShortAt(2, v);
	}

//  [short] iCopies
	final public short getICopies() {
		return getShortAt(4);
	}

	final public void setICopies(short v) {
		setShortAt(4, v);
	}

//  [byte] bJDocLoop
	final public byte getBJDocLoop() {
		return getByteAt(6);
	}

	final public void setBJDocLoop(byte v) {
		setByteAt(6, v);
	}

//  [boolean] fFromUsr
	final public boolean getFFromUsr() {
		return getBooleanAt(7);
	}

	final public void setFFromUsr(boolean v) {
		setBooleanAt(7, v);
	}

//  [int] pIdleProc
	final public int getPIdleProc() {
		// Returned as a raw 32-bit int; nothing here turns it into an object.
		return getIntAt(8);
	}

	final public void setPIdleProc(int v) {
		setIntAt(8, v);
	}

//  [int] pFileName
	final public int getPFileName() {
		return getIntAt(12);
	}

	final public void setPFileName(int v) {
		setIntAt(12, v);
	}

//  [short] iFileVol
	final public short getIFileVol() {
		return getShortAt(16);
	}

	final public void setIFileVol(short v) {
		setShortAt(16, v);
	}

//  [byte] bFileVers
	final public byte getBFileVers() {
		return getByteAt(18);
	}

	final public void setBFileVers(byte v) {
		setByteAt(18, v);
	}

//  [byte] bJobX
	final public byte getBJobX() {
		return getByteAt(19);
	}

	final public void setBJobX(byte v) {
		setByteAt(19, v);
	}
}
