// Stand-in for netscape.applet.MozillaWindow of the Netscape Navigator applet runtime: the browser's
// windows. There are none here, so there is no state to dump.
package netscape.applet;

import java.io.PrintStream;

class MozillaWindow {
	static void dumpState(PrintStream out) {
	}
}
