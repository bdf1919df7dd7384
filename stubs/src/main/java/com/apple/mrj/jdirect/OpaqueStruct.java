// Stand-in for com.apple.mrj.jdirect.OpaqueStruct of the classic Mac OS Java runtime (JDirect):
// an opaque Mac OS reference that is only handed back to native calls.
package com.apple.mrj.jdirect;

public abstract class OpaqueStruct {
	protected int pointer;

	public int getPointer() {
		return pointer;
	}
}
