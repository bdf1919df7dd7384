// Stand-in for com.apple.mrj.macos.generated.BalloonFunctions of the classic Mac OS Java runtime's Toolbox bindings:
// the Help Manager (balloon help) calls.
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.InterfaceLib;

public class BalloonFunctions implements InterfaceLib {
	private BalloonFunctions() {
	}

	public static native short HMGetHelpMenuHandle(int[] mh);
}
