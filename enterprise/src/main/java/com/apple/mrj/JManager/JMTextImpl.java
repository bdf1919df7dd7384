/*
 * Holds a Java string alongside a native text reference. The public string constructor asks native
 * code for a reference bound to the current session; the protected ones take an existing reference
 * and fill text from a string, another instance, or bytes decoded by format. Byte length and the
 * two- and one-argument copies work in Java, while toString and the four-argument getTextBytes go
 * through native code. finalize disposes nativeRef, which setRef keeps equal to the latest nonzero
 * reference.
 */
package com.apple.mrj.JManager;

import com.apple.mrj.macos.generated.TextCommonConstants;

class JMTextImpl extends JMReferenced implements JMText, TextCommonConstants
{
	String text;
	/**
	 * Kept apart from ref so that finalize can still dispose the native text after ref is cleared.
	 */
	int nativeRef;

	public JMTextImpl(String str) throws JManagerException
	{
		super(0);

		// A null string is stored as empty, so text is never null.
		if (str == null)
			str = "";

		text = str;

		// The native call receives this object along with the session reference.
		setRef(JManagerImpl_StubNativeMethods.jmNewTextRefFromExisting(JMSessionImpl.sessionRef, this));
	}

	protected JMTextImpl(int methodSectionRef, String str)
	{
		super(methodSectionRef);

		nativeRef = methodSectionRef;
		text = str;
	}

	protected JMTextImpl(int methodSectionRef, int format, byte[] text)
	{
		super(methodSectionRef);

		nativeRef = methodSectionRef;
		this.text = newStringFromBytes(format, text);
	}

	protected JMTextImpl(int methodSectionRef, JMTextImpl impl)
	{
		super(methodSectionRef);

		nativeRef = methodSectionRef;
		text = impl.text;
	}

	public int
	getTextRef()
	{
		return ref;
	}

	public int
	getTextLength() throws JManagerException
	{
		return text.length();
	}

	/**
	 * Encodes the whole string just to count bytes: a format whose bits 8 to 15 equal 1 is
	 * Unicode, with tag 2 in bits 26 to 29 meaning UTF-8. Example: 0x08000100 gives 0x100, then
	 * tag 2, so UTF-8; other tags and format 126 use big-endian UTF-16 without a mark, where "abc"
	 * counts 6 bytes.
	 */
	public int
	getTextLengthInBytes(int format) throws JManagerException
	{
		byte[] byteArray;
		sun.io.CharToByteConverter encoder = null;

		// Unicode formats: the format field selects UTF-8 or big-endian UTF-16
		if ((format & 0xff00L) == 256L)
		{
			if (((format & FORMAT_TAG_MASK) >> FORMAT_SHIFT) == 2)
				encoder = new sun.io.CharToByteUTF8();
			else
				encoder = new sun.io.CharToByteUnicodeBigUnmarked();
		}
		else if (format == 126)
		{
				encoder = new sun.io.CharToByteUnicodeBigUnmarked();
		}
		else
		{
			try
			{
				// Any other format goes to the Mac text converter, falling back to Mac Roman when
				// that encoding is unsupported.
				encoder = new sun.io.CharToByteMacTEC(format);
			}
			catch (java.io.UnsupportedEncodingException uee)
			{
				encoder = new sun.io.CharToByteMacRoman();
			}
		}

		try
		{
			byteArray = encoder.convertAll(text.toCharArray());
		}
		catch (sun.io.MalformedInputException mie)
		{
			// Malformed input falls back to the platform default encoding below.
			byteArray = null;
		}

		if (byteArray == null)
			byteArray = text.getBytes();

		if (byteArray == null)
			return 0;
		else
			return byteArray.length;
	}

	public int
	getTextBytes(int format, byte[] text, int index, int plainTextMode) throws JManagerException
	{
		int[] res = new int[1];

		// Native code fills the array and reports the byte count through the one-element array.
		JManagerException.checkError(JManagerImpl.JMGetTextBytes(ref, format, text, plainTextMode, res));

		return res[0];
	}

	public String
	toString()
	{
		return JManagerImpl_StubNativeMethods.JMTextToJavaString(ref);
	}

	protected void
	finalize() throws Throwable
	{
		// Releases nativeRef rather than ref, so a reference cleared through setRef(0) is still
		// disposed.
		JManagerImpl.JMDisposeTextRef(nativeRef);

		super.finalize();
	}

	/**
	 * Uses the same format choice as getTextBytesLength; the parameter text shadows the field, so
	 * the string is this.text. Example: 10 encoded bytes into a 4-byte array copy 4 and return 4.
	 */
	int getTextBytes(int format, byte[] text)
	{
		byte[] byteArray;
		sun.io.CharToByteConverter encoder = null;

		// Unicode formats: the format field selects UTF-8 or big-endian UTF-16
		if ((format & 0xff00L) == 256L)
		{
			if (((format & FORMAT_TAG_MASK) >> FORMAT_SHIFT) == 2)
				encoder = new sun.io.CharToByteUTF8();
			else
				encoder = new sun.io.CharToByteUnicodeBigUnmarked();
		}
		else if (format == 126)
		{
				encoder = new sun.io.CharToByteUnicodeBigUnmarked();
		}
		else
		{
			try
			{
				encoder = new sun.io.CharToByteMacTEC(format);
			}
			catch (java.io.UnsupportedEncodingException uee)
			{
				encoder = new sun.io.CharToByteMacRoman();
			}
		}

		try
		{
			byteArray = encoder.convertAll(this.text.toCharArray());
		}
		catch (sun.io.MalformedInputException mie)
		{
			byteArray = null;
		}

		if (byteArray == null)
			byteArray = this.text.getBytes();

		if (byteArray == null)
			return 0;

		int numBytes = byteArray.length;

		if (numBytes > text.length)
			numBytes = text.length;

		System.arraycopy(byteArray, 0, text, 0, numBytes);

		return numBytes;
	}

	/**
	 * Uses the platform default encoding with no format, truncating to the destination length.
	 */
	int getTextBytes(byte[] text)
	{
		byte[] byteArray = this.text.getBytes();

		if (byteArray == null)
			return 0;

		int numBytes = byteArray.length;

		if (numBytes > text.length)
			numBytes = text.length;

		System.arraycopy(byteArray, 0, text, 0, numBytes);

		return numBytes;
	}

	String getJavaString()
	{
		return text;
	}

	void lowercaseString()
	{
		text = text.toLowerCase();
	}

	/**
	 * Mirror of the encoder choice, used for decoding; malformed bytes fall back to the platform
	 * default decoding, so the result is never null.
	 */
	String newStringFromBytes(int format, byte[] text)
	{
		sun.io.ByteToCharConverter decoder = null;

		// Unicode formats: the format field selects UTF-8 or big-endian UTF-16
		if ((format & 0xff00L) == 256L)
		{
			if (((format & FORMAT_TAG_MASK) >> FORMAT_SHIFT) == 2)
				decoder = new sun.io.ByteToCharUTF8();
			else
				decoder = new sun.io.ByteToCharUnicodeBig();
		}
		else if (format == 126)
		{
				decoder = new sun.io.ByteToCharUnicodeBig();
		}
		else
		{
			try
			{
				decoder = new sun.io.ByteToCharMacTEC(format);
			}
			catch (java.io.UnsupportedEncodingException uee)
			{
				decoder = new sun.io.ByteToCharMacRoman();
			}
		}

		String retStr = null;

		if (decoder != null)
		{
			try
			{
				retStr = new String(decoder.convertAll(text));
			}
			catch (sun.io.MalformedInputException mie)
			{
				retStr = null;
			}
		}

		if (retStr == null)
			retStr = new String(text);

		return retStr;
	}

	/**
	 * A zero ref does not overwrite nativeRef, so the last real native reference is kept for
	 * finalize.
	 */
	protected void
	setRef(int ref)
	{
		super.setRef(ref);

		if (ref != 0)
			nativeRef = ref;
	}

	/**
	 * The format tag is the 4-bit field starting at bit 26, mask 0x3C000000.
	 */
	private static final int FORMAT_SHIFT = 26;
	private static final int FORMAT_NIBBLE_MASK = 0x0F;
	private static final int FORMAT_TAG_MASK = (FORMAT_NIBBLE_MASK << FORMAT_SHIFT);
}
