// Stand-in for sun.io.CharToByteMacRoman of JDK 1.1-1.7: encodes to Mac OS Roman.
package sun.io;

public class CharToByteMacRoman extends CharToByteConverter {
	public CharToByteMacRoman() {
		super("x-MacRoman");
	}
}
