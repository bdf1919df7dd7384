// Stand-in for com.apple.mrj.macos.toolbox.Str15 of the classic Mac OS Java runtime's Toolbox classes:
// a Pascal string of up to 15 characters (a length byte and 15 bytes).
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;

public class Str15 extends ByteArrayStruct {
	public Str15() {
		super(16);
	}
}
