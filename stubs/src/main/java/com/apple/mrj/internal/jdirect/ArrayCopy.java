// Stand-in for com.apple.mrj.internal.jdirect.ArrayCopy of the classic Mac OS Java runtime (JDirect):
// copies between Java byte arrays and Mac OS memory (handles and pointers). Native, like the
// generated Toolbox bindings; it only runs inside that runtime.
package com.apple.mrj.internal.jdirect;

public final class ArrayCopy {
	private ArrayCopy() {
	}

	public static native void copyArrayToHandle(byte[] src, int srcOffset, int handle, int dstOffset, int length);

	public static native void copyArrayToPointer(byte[] src, int srcOffset, int pointer, int dstOffset, int length);

	public static native void copyHandleToArray(int handle, int srcOffset, byte[] dst, int dstOffset, int length);

	public static native void copyPointerToArray(int pointer, int srcOffset, byte[] dst, int dstOffset, int length);
}
