// Stand-in for sun.io.ByteToCharMacRoman of JDK 1.1-1.7: decodes Mac OS Roman.
package sun.io;

public class ByteToCharMacRoman extends ByteToCharConverter {
	public ByteToCharMacRoman() {
		super("x-MacRoman");
	}
}
