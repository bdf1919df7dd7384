// Stand-in for com.apple.mrj.jdirect.CompletionRoutineNotifier of the classic Mac OS Java runtime (JDirect):
// a Mac OS completion routine that notifies a Java object. Making the native routine needs that
// runtime, so this one has none (0).
package com.apple.mrj.jdirect;

public class CompletionRoutineNotifier {
	protected Object target;

	public CompletionRoutineNotifier(int routineFlags, Object target) {
		this.target = target;
	}

	public int getPointer() {
		return 0;
	}
}
