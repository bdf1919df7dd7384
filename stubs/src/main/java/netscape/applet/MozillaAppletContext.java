// Stand-in for netscape.applet.MozillaAppletContext of the Netscape Navigator applet runtime:
// the browser's applet context; here only its debug level and the console state it is told.
package netscape.applet;

class MozillaAppletContext {
	static int h;
	static int consoleState;

	static void setConsoleState(int state) {
		consoleState = state;
	}
}
