package com.apple.mrj.JManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// file BasicAuthentication.java

class BasicAuthentication {
	//{ Methods for Encryption
	/**
	 * Method to encrypt data, where the output will contain only valid 7-bit ASCII.
	 * Output is returned in a String.
	 * @param theString		String to encrypt
	 * @return				The encrypted data by the method as a String object,
	 * 						or null if encoding failed
	 */

	static String encryptString(String theString)
	{
		ByteArrayInputStream	stream = new ByteArrayInputStream(theString.getBytes());
		ByteArrayOutputStream	out = new ByteArrayOutputStream();
		
		try {
			encrypt(stream, out);
		} catch (IOException e) {
			return null;
		}
		return out.toString();
	}

	//{ A private worker method to encrypt data, where the output will contain only
	//{ valid 7-bit ASCII.
	static void encrypt (InputStream in, OutputStream out) throws IOException
	{
		int c;
		int C = 64;			// characters left before the next line break
		
		while (true) {
			int d = 0;
			int i;
			
			for (i = 16; i >= 0; i -= 8) {
				switch (c = in.read()) {
				default:
					d |= c << i;
					continue;
				case -1:
					break;
				}

			/* End of stream: write the partial chunk with padding and stop. */
				switch (i) {
				case 0:
					out.write(ENCODE_TABLE[d >> 18 & '?']);
					out.write(ENCODE_TABLE[d >> 12 & '?']);
					out.write(ENCODE_TABLE[d >> 6 & '?']);
					out.write('=');
					break;
				case 8:
					out.write(ENCODE_TABLE[d >> 18 & '?']);
					out.write(ENCODE_TABLE[d >> 12 & '?']);
					out.write('=');
					out.write('=');
					break;
				}
				return;
			}
			
			for (i = 18; i >= 0; i -= 6)
				out.write(ENCODE_TABLE[d >> i & '?']);

		/* Ready for the next chunk of data. */
			if ((C -= 4) == 0)
			{
				out.write('\n');
				C = 64;
			}
		}
	}
 	
   private static byte[] ENCODE_TABLE = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
		'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
		'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
		'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
		'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
		'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
		'w', 'x', 'y', 'z', '0', '1', '2', '3',
		'4', '5', '6', '7', '8', '9', '+', '/',
	};
 	
 //{ Methods for Decryption
 	
	//{ Across-the-wire, the encrypted information is in ASCII.  So we need to strip
	//{ that encoding off before writing it out.
	static void decrypt (InputStream in, OutputStream out) throws IOException
	{
		int c;
		
		int C = 64;			// characters left before a line break is expected
		
		chunk:
		while (true) {
			int d = 0;
			int i;
			
			for (i = 18; i >= 0; i -= 6) {
				switch (c = in.read()) {
				case -1:		// EOF
					if (i == 18)	// the data ended on a whole chunk, which has no padding
						return;
					break;

				case '\n':
					if (C == 0) {
						C = 64;
						continue chunk;
					}
					throw new IOException(unscramble(""));

				case '=':
					break;

				default:
					c = DECODE_TABLE[c];
					switch (c) {
					case -1:
						throw new IOException(unscramble(""));
					default:
						d |= c << i;
						continue;
					}
				}
				
				/* We've either hit the end of the stream or a padding character. */
				
				switch (i) {
					case 0:		// 2 bytes left
						out.write(d >> 16 & 0xFF);
						out.write(d >> 8 & 0xFF);
						break;
					case 6:		// 1 byte left
						out.write(d >> 16 & 0xFF);
						break;
					case 12:	// a single character cannot hold a whole byte
						throw new IOException(unscramble(""));
					}
				return;
			}
			
		/* Now write out the full chunk. */		
			
			for (i = 16; i >= 0; i -= 8)
				out.write(d >> i & 0xFF);

		/* Ready for the next chunk of data. */
			C -= 4;
		}
	}
 	
   private static byte[] DECODE_TABLE = new byte[128];
   static final int INVALID_INDEX = -1;
	
	static {
		int                     i;

		/* init tables.  */

		i = DECODE_TABLE .length;
		while (--i >= 0)
			DECODE_TABLE[i] = INVALID_INDEX;

		i = ENCODE_TABLE.length;
		while (--i >= 0)
			DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
	};


    private static String unscramble(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for (int j = 0; j < i; j++) {
            char c = ac[j];
            ac[j] = (char)(c ^ (j % 5 != 0 ? j % 5 != 1 ? j % 5 != 2 ? j % 5 != 3 ? 10 : 29 : 2 : 30 : 114));
        }

        return new String(ac);
    }
}
