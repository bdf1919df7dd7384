/*
 * Writes a sound header through a pointer, with write-only setters: four-byte fields at 0, 4, 8,
 * 12 and 16, and single bytes at 20 and 21.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

public class SoundHeaderStruct extends PointerStruct {
	public static final int a = 24;

	public SoundHeaderStruct(int pointer) {
		super(pointer);
	}

	public final void setSamplePtr(int value) {
		setIntAt(0, value);
	}

	public final void setLength(int value) {
		setIntAt(4, value);
	}

	public final void setSampleRate(int value) {
		setIntAt(8, value);
	}

	public final void setLoopStart(int value) {
		setIntAt(12, value);
	}

	public final void setLoopEnd(int value) {
		setIntAt(16, value);
	}

	public final void setEncode(byte value) {
		setByteAt(20, value);
	}

	public final void setBaseFrequency(byte value) {
		setByteAt(21, value);
	}

	/**
	 * Returns the fixed 24, which is two bytes past the last field the setters touch at offset 21.
	 */
	public int getSize() {
		return a;
	}
}
