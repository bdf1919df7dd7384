// Stand-in for sun.io.ByteToCharUnicodeBig of JDK 1.1-1.7: decodes UTF-16, big-endian unless a byte-order mark says otherwise.
package sun.io;

public class ByteToCharUnicodeBig extends ByteToCharConverter {
	public ByteToCharUnicodeBig() {
		super("UTF-16");
	}
}
