// Stand-in for sun.io.CharToByteConverter of JDK 1.1-1.7 (the sun.io package is gone since JDK 8):
// encodes characters to bytes in one character encoding, here through java.nio.charset.
package sun.io;

import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

public class CharToByteConverter {
	private final Charset charset;

	protected CharToByteConverter(String charsetName) {
		charset = Charset.forName(charsetName);
	}

	public byte[] convertAll(char[] input) throws MalformedInputException {
		try {
			java.nio.ByteBuffer out = charset.newEncoder().encode(CharBuffer.wrap(input));
			byte[] bytes = new byte[out.remaining()];
			out.get(bytes);
			return bytes;
		} catch (CharacterCodingException e) {
			throw new MalformedInputException();
		}
	}
}
