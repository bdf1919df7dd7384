// Stand-in for sun.io.ByteToCharConverter of JDK 1.1-1.7 (the sun.io package is gone since JDK 8):
// decodes bytes to characters in one character encoding, here through java.nio.charset.
package sun.io;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

public class ByteToCharConverter {
	private final Charset charset;

	protected ByteToCharConverter(String charsetName) {
		charset = Charset.forName(charsetName);
	}

	public char[] convertAll(byte[] input) throws MalformedInputException {
		try {
			java.nio.CharBuffer out = charset.newDecoder().decode(ByteBuffer.wrap(input));
			char[] chars = new char[out.remaining()];
			out.get(chars);
			return chars;
		} catch (CharacterCodingException e) {
			throw new MalformedInputException();
		}
	}
}
