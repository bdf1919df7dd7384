/*
 * Sixty-byte record. Ints are written at offsets 0, 4 and 56, and read from offsets 16 through 36.
 * An eight-byte serial number sits at 40 (40 + 8 = 48). Bytes 8 to 15 and 48 to 55 have no
 * accessor here.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class ProcessInfoRecStruct extends ByteArrayStruct {
	public static final int SIZE = 60;
	public ProcessInfoRecStruct() {
		super(SIZE);
	}
	public ProcessInfoRecStruct(Struct s, int offset) {
		super(SIZE);
		setBytesAt(0, s.getBytesAt(offset, SIZE));
	}
	protected ProcessInfoRecStruct(int size) {
		super(size);
	}
	/**
	 * Writes the given int at offset 0.
	 */
	public final void setProcessInfoLength(int value) {
		setIntAt(0, value);
	}
	/**
	 * Stores a four-byte int at offset 4, not characters.
	 */
	public final void setProcessName(int value) {
		setIntAt(4, value);
	}
	public final int getProcessType() {
		return getIntAt(16);
	}
	public final int getProcessSignature() {
		return getIntAt(20);
	}
	public final int getProcessMode() {
		return getIntAt(24);
	}
	public final int getProcessLocation() {
		return getIntAt(28);
	}
	public final int getProcessSize() {
		return getIntAt(32);
	}
	public final int getProcessFreeMem() {
		return getIntAt(36);
	}
	/**
	 * A new serial-number struct is built from the eight bytes at offset 40 on each call.
	 */
	public final ProcessSerialNumberStruct getProcessLauncher() {
		return (new ProcessSerialNumberStruct(this, 40));
	}
	public final void setProcessAppSpec(int value) {
		setIntAt(56, value);
	}
}
