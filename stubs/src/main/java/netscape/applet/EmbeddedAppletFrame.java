// Stand-in for netscape.applet.EmbeddedAppletFrame of the Netscape Navigator applet runtime: the frame
// of an applet embedded in a page. There is no browser page here, so no page grants MAYSCRIPT.
package netscape.applet;

import java.net.URL;

class EmbeddedAppletFrame {
	String status;

	static boolean getMayScript(URL codebase) {
		return false;
	}

	void showAppletException(Throwable e, String message) {
		e.printStackTrace();
	}

	void showAppletStatus(String status) {
		this.status = status;
	}
}
