// Stand-in for com.apple.mrj.jdirect.JDirectLinker of the classic Mac OS Java runtime (JDirect):
// names the Mac OS shared library that the native methods of a class bind to. There is no such
// library outside that runtime, so nothing is loaded; the name or ID is handed back.
package com.apple.mrj.jdirect;

public final class JDirectLinker {
	private JDirectLinker() {
	}

	public static Object loadLibrary(String name) {
		return name;
	}

	public static Object loadLibrary(int libraryID) {
		return Integer.valueOf(libraryID);
	}
}
