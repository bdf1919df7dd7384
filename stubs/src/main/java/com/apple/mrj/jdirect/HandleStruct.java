// Stand-in for com.apple.mrj.jdirect.HandleStruct of the classic Mac OS Java runtime (JDirect):
// a structure in a Mac OS memory handle; its bytes are copied through the native ArrayCopy.
package com.apple.mrj.jdirect;

import com.apple.mrj.internal.jdirect.ArrayCopy;

public abstract class HandleStruct extends Struct {
	protected int handle;

	protected HandleStruct(int handle) {
		this.handle = handle;
	}

	public int getHandle() {
		return handle;
	}

	public byte[] getBytesAt(int offset, int length) {
		byte[] result = new byte[length];
		ArrayCopy.copyHandleToArray(handle, offset, result, 0, length);
		return result;
	}

	public void setBytesAt(int offset, byte[] value) {
		ArrayCopy.copyArrayToHandle(value, 0, handle, offset, value.length);
	}
}
