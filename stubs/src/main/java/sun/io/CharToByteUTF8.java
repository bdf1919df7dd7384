// Stand-in for sun.io.CharToByteUTF8 of JDK 1.1-1.7: encodes to UTF-8.
package sun.io;

public class CharToByteUTF8 extends CharToByteConverter {
	public CharToByteUTF8() {
		super("UTF-8");
	}
}
