// Stand-in for com.apple.mrj.JManager.JMAWTContextImpl of the classic Mac OS Java runtime (JManager):
// an AWT context of the host application. Its calls into Java objects come from the JManager
// native code, so they are native here; it only runs inside that runtime.
package com.apple.mrj.JManager;

public class JMAWTContextImpl {
	// the context of the host's own AWT thread, set by the runtime
	public static JMAWTContextImpl defaultContext;

	public static native void execInternalObject(Object target, int methodIndex, int arg1, int arg2);

	public static native void execInternalStatic(Class target, int source, int objectID, int method);

	public static void reportContextException(Throwable t) {
		t.printStackTrace();
	}

	public native ThreadGroup getThreadGroup();
}
