// Stand-in for sun.io.CharToByteMacTEC of the classic Mac OS Java runtime: encodes through the Mac OS Text
// Encoding Converter, for a Mac OS text encoding number. There is no such converter here, so every
// encoding is unsupported, as on a Mac OS without it.
package sun.io;

import java.io.UnsupportedEncodingException;

public class CharToByteMacTEC extends CharToByteConverter {
	public CharToByteMacTEC(int encoding) throws UnsupportedEncodingException {
		super("UTF-8");
		throw new UnsupportedEncodingException("Mac OS text encoding " + encoding);
	}
}
