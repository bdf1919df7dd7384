// Stand-in for com.apple.mrj.internal.jdirect.TerminationServices of the classic Mac OS Java runtime:
// the listeners that are told when the runtime shuts down.
package com.apple.mrj.internal.jdirect;

import java.util.Vector;

public final class TerminationServices {
	private static final Vector listeners = new Vector();

	private TerminationServices() {
	}

	public static void removeListener(TerminationListener listener) {
		listeners.removeElement(listener);
	}
}
