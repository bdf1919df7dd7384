// Stand-in for com.apple.mrj.jdirect.MethodClosureUPP of the classic Mac OS Java runtime (JDirect):
// a Mac OS callback (universal procedure pointer) that calls a method of a Java object.
// Making the native procedure pointer needs that runtime, so this one has none (0).
package com.apple.mrj.jdirect;

public class MethodClosureUPP {
	protected Object target;

	public MethodClosureUPP(Object target, String methodName, String signature, int procInfo) {
		this.target = target;
	}

	public int getProc() {
		return 0;
	}

	public void dispose() {
		target = null;
	}
}
