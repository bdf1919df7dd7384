// Stand-in for sun.io.ByteToCharUTF8 of JDK 1.1-1.7: decodes UTF-8.
package sun.io;

public class ByteToCharUTF8 extends ByteToCharConverter {
	public ByteToCharUTF8() {
		super("UTF-8");
	}
}
