// Stand-in for com.apple.mrj.JManager.JManagerImpl_StubNativeMethods of the classic Mac OS Java
// runtime (JManager): native calls into the host that take or give Java objects. Native, like the
// tree's JManagerImpl; it only runs inside that runtime.
package com.apple.mrj.JManager;

class JManagerImpl_StubNativeMethods {
	static native int jmNewTextRefFromExisting(int sessionRef, JMTextImpl text);

	static native String JMTextToJavaString(int textRef);
}
