// Stand-in for com.apple.mrj.macos.toolbox.CharsHandle, which this tree lacks: a Handle that holds the
// characters of a TextEdit record.
package com.apple.mrj.macos.toolbox;

public class CharsHandle extends Handle {
	public CharsHandle() {
	}

	public CharsHandle(int handle) {
		super(handle);
	}
}
