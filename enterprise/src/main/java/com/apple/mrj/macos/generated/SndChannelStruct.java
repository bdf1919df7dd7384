/*
 * Views channel memory through an existing pointer rather than a Java byte array. Only a few
 * fields are exposed: the callback at offset 8 and the queue fields at 30, 32 and 34.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

public class SndChannelStruct extends PointerStruct {
	public static final int a = 1060;

	public SndChannelStruct(int pointer) {
		super(pointer);
	}

	public final void setCallBack(int value) {
		setIntAt(8, value);
	}

	public final short getQLength() {
		return getShortAt(30);
	}

	public final void setQLength(short value) {
		setShortAt(30, value);
	}

	public final short getQHead() {
		return getShortAt(32);
	}

	public final short getQTail() {
		return getShortAt(34);
	}

	/**
	 * Reports the fixed size of 1060 bytes, whatever accessors are defined.
	 */
	public int getSize() {
		return a;
	}
}
