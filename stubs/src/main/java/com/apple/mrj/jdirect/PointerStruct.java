// Stand-in for com.apple.mrj.jdirect.PointerStruct of the classic Mac OS Java runtime (JDirect):
// a structure at a Mac OS memory address; its bytes are copied through the native ArrayCopy.
package com.apple.mrj.jdirect;

import com.apple.mrj.internal.jdirect.ArrayCopy;

public abstract class PointerStruct extends Struct {
	protected int pointer;

	protected PointerStruct(int pointer) {
		this.pointer = pointer;
	}

	public int getPointer() {
		return pointer;
	}

	public byte[] getBytesAt(int offset, int length) {
		byte[] result = new byte[length];
		ArrayCopy.copyPointerToArray(pointer, offset, result, 0, length);
		return result;
	}

	public void setBytesAt(int offset, byte[] value) {
		ArrayCopy.copyArrayToPointer(value, 0, pointer, offset, value.length);
	}
}
