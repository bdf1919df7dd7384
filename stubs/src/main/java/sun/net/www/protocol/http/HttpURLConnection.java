// Stand-in for sun.net.www.protocol.http.HttpURLConnection of JDK 1.1-1.8: only its hook for the
// authenticator that all HTTP connections ask. It compiles, but cannot load on JDK 9+, where the
// java.base module owns this package; nothing of com/apple runs outside the Mac OS runtime anyway.
package sun.net.www.protocol.http;

public class HttpURLConnection {
	private static MoreAdvancedHttpAuthenticator defaultAuthenticator;

	public static synchronized void setDefaultAuthenticator(MoreAdvancedHttpAuthenticator authenticator) {
		defaultAuthenticator = authenticator;
	}
}
