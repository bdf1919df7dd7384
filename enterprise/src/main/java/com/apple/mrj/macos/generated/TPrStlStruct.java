/*
 * Holds an 8-byte record in its own byte buffer: three 16-bit values at 0, 2 and 4 and two bytes
 * at 6 and 7, each with a getter and a setter on the same offset.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TPrStlStruct extends ByteArrayStruct {

	public static final int structSize = 8;

	public TPrStlStruct() {
		super(structSize);
	}

	public TPrStlStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TPrStlStruct(int size) {
		super(size);
	}

//  [short] wDev
	final public short getWDev() {
		return getShortAt(0);
	}

	final public void setWDev(short v) {
		setShortAt(0, v);
	}

//  [short] iPageV
	final public short getIPageV() {
		return getShortAt(2);
	}

	final public void setIPageV(short v) {
		setShortAt(2, v);
	}

//  [short] iPageH
	final public short getIPageH() {
		return getShortAt(4);
	}

	final public void setIPageH(short v) {
		setShortAt(4, v);
	}

//  [byte] bPort
	final public byte getBPort() {
		return getByteAt(6);
	}

	final public void setBPort(byte v) {
		setByteAt(6, v);
	}

//  [byte] feed
	final public byte getFeed() {
		return getByteAt(7);
	}

	final public void setFeed(byte v) {
		setByteAt(7, v);
	}

//  [long] whole struct read as one value
	public long getValue() {
		// Reads all 8 bytes as one 64-bit value, so the result changes whenever any of the five
		// fields above is set.
		return getLongAt(0);
	}
}
