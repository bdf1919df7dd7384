// Stand-in for sun.net.www.protocol.http.MoreAdvancedHttpAuthenticator of JDK 1.1-1.8 (gone since):
// the type of what the old HTTP client asked for the credentials of a server that wants them.
package sun.net.www.protocol.http;

public interface MoreAdvancedHttpAuthenticator {
}
