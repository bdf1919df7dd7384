// Stand-in for sun.io.CharToByteUnicodeBigUnmarked of JDK 1.1-1.7: encodes to big-endian UTF-16 without a byte-order mark.
package sun.io;

public class CharToByteUnicodeBigUnmarked extends CharToByteConverter {
	public CharToByteUnicodeBigUnmarked() {
		super("UTF-16BE");
	}
}
