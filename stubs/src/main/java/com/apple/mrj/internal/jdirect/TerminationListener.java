// Stand-in for com.apple.mrj.internal.jdirect.TerminationListener of the classic Mac OS Java runtime:
// an object that frees its Mac OS memory when the runtime shuts down.
package com.apple.mrj.internal.jdirect;

public interface TerminationListener {
	void terminate();
}
