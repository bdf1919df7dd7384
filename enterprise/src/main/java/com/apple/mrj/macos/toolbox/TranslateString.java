package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;

import java.util.Locale;

public class TranslateString
{
	/* This is a utility function to handle the process of converting from a String to a byte[] */
	public static byte[] asBytes(String s)
	{
		byte[] tempArray;
	
		if (s == null)
			tempArray = new byte[0];
		else 
			tempArray = asBytes(s.toCharArray());
		
		return tempArray;
	}

	public static byte[] asBytes(char s[])
	{
		/*
		 * Allocate a buffer big enough to handle a single 3:1 expansions if all characters come out to be 3 bytes each.
		 */
		byte tempBuffer[] = new byte[3 * s.length];
		int convertedBytes = toBytes(s, tempBuffer, 0);
	
		/*
		 * Trim buffer to the number of bytes converted.
		 */
		byte tempArray[] = new byte[convertedBytes];
		for (int i = 0; i < convertedBytes; i++)
			tempArray[i] = tempBuffer[i];
		
		return tempArray;
	}
	
	public static byte[] asCBytes(char unicharArray[])
	{
		byte tempBuffer[] = new byte[3 * unicharArray.length + 1];
		int convertedBytes = toBytes(unicharArray, tempBuffer, 0);
	
		/*
		 * Trim buffer to the number of bytes converted.
		 */
		byte tempArray[] = new byte[convertedBytes + 1];
		for (int i = 0; i < convertedBytes; i++)
			tempArray[i] = tempBuffer[i];
		tempArray[convertedBytes] = 0;

		/*
		 * Return the C String
		 */
		return tempArray;
	}
	
	/**
	 * Convert a buffer of unicode characters to Mac-style characters.
	 */
	public static int toBytes(char unicharArray[], byte destArray[], int stuff)
	{
		return toBytes(unicharArray, destArray, stuff, Locale.getDefault(), new short[] { -128 }, false);
	}

	/*
	 * Second definition of the toBytes method, taking the locale and script explicitly.
	 */

	public static int toBytes(char unicharArray[], byte destArray[], int stuff, Locale locale, short script[], boolean macSwapping)
	{
		char countryArray[] = { '\u2a2a' },
			languageArray[] = { '\u2a2a' };
		short tempMacLanguage[] = { -128 },
			tempMacScript[] = { -128 };

		if ((locale == null) && (script[0] == -128))
			locale = Locale.getDefault();
		
		if (locale != null) {
			/*
			 * Set the country code for this locale.
			 */
			String countryName = locale.getCountry();
			
			if (countryName.length() >= 2)
				countryArray[0] = (char) ((countryName.charAt(0) << 8) + countryName.charAt(1));

			String languageName = locale.getLanguage();

			if (languageName.length() >= 2)
				languageArray[0] = (char) ((languageName.charAt(0) << 8) + languageName.charAt(1));
			
			/*
			 * Convert country code string to country code value. Convert language to language code.
			 */
			ConvertMacAndUnicode.MapOSLocaleInfo(tempMacLanguage, tempMacScript, countryArray, languageArray, false);

		}

		return ConvertMacAndUnicode.ConvertUnicodeToMacRegionalText(unicharArray, (short) unicharArray.length, 
			destArray, (short) destArray.length, (short) stuff, tempMacLanguage[0], tempMacScript[0], script, macSwapping);
	}

	/* Converts a range of Mac-encoded bytes to a Java String. */

	public static String asString(byte array[], short start, short length, short script)
	{
		if (length > array.length)
			length = (short) array.length;
		
		int index = length - start;
		if (index <= 0)
			return new String();
		char tempBuffer[] = new char[3 * index];
		int convertedChars = ConvertMacAndUnicode.ConvertMacintoshCodeToUnicodes(tempBuffer, (short) tempBuffer.length,
			array, length, start, script);

		return new String(tempBuffer, 0, convertedChars);
	}

	/* Converts a Pascal String to a Java String.  The given byte */
	/* array is assumed to have a length byte as the first        */
	/* element of the byte array.                                 */

	public static String pascalByteArrayToString(byte array[])
	{
		/*
		 * The first byte holds the unsigned length of the string
		 */
		int macStringLength = array[0] & 0xFF;
		if (array.length - 1 < macStringLength)
		{
			macStringLength = array.length - 1;
		}

		/*
		 * Allocate a buffer big enough to handle a 1:3 expansions if all characters come out to be 3 bytes each.
		 */
		char stringBuffer[] = new char[3 * macStringLength];
		int convertedBytes = ConvertMacAndUnicode.ConvertMacintoshCodeToUnicodes(stringBuffer,
		    (short) stringBuffer.length, array, (short) (macStringLength + 1), (short) 1, TextUtilities.defaultScript);

		return new String(stringBuffer, 0, convertedBytes);
	}

	/**
	 * Convert Mac-encoded bytes to a String, using the default script.
	 * 
	 * @param array the Mac-encoded bytes
	 * @param start the index of the first byte to convert
	 * @param length the index after the last byte to convert, limited to the array length
	 * 
	 * @return a Java String built from the bytes.
	 */
	 
	public static String asString(byte array[], short start, short length)
	{
		return asString(array, start, length, TextUtilities.defaultScript);
	}

	/* Converts a String to a Ptr.  The given String is converted */
	/* to an array of bytes, and that array is then converted to  */
	/* a Ptr.                                                     */
	
	public static Ptr asPtr(String string)
	{
		return new Ptr(asBytes(string));
	}

	/* Converts a Java Pascal String to an array of bytes.  This  */
	/* byte array can then be put onto the stack and passed to a  */
	/* native method as an argument.                              */
	
	public static byte[] asPascalBytes(StringPtr stringPtr)
	{
		byte tempArray[];
		
		if (stringPtr == null)
		{
			tempArray = new byte[1];
			tempArray[0]= 0;
		}
		else
			tempArray = ((ByteArrayStruct) stringPtr).getBytes();

		return tempArray;
	}

	public static byte[] asPascalBytes(String string) {
		return asPascalBytes(string, new short[]{-128}, false);
	}

	public static byte[] asPascalBytes(String string, short script[], boolean macSwapping)
	{
		byte tempArray[];
		
		if (string != null)
		{
			/*
			 * Allocate a buffer big enough to handle a 1:3 expansions if all characters come out to be 3 bytes each.
			 */
			int bufferLength = 3 * string.length();
			if (bufferLength > 0377)
				bufferLength = 0377;
			byte tempBuffer[] = new byte[bufferLength];
	
			Locale locale = Locale.getDefault();
			
			script[0] = -128;
			int convertedBytes = toBytes(string.toCharArray(), tempBuffer, 0, locale, script, macSwapping);

			tempArray = new byte[convertedBytes + 1];
			for (int i = 0; i < convertedBytes; i++)
				tempArray[i + 1] = tempBuffer[i];
			tempArray[0] = (byte) convertedBytes;
		}
		else
		{
			tempArray = new byte[1];
			tempArray[0]= 0;
		}
		
		return tempArray;
	}

	/**
	 * Convert a Java String to a Ptr on the Macintosh.  
	 * 
	 * @param str The String to be converted to a Ptr.
	 */
	public static Ptr asPascalPtr(String str)
	{
		return new Ptr(asPascalBytes(str));
	}
	
	/* A convenient means of setting a StringPtr with a String.                   */
	/* Data is copied as appropriate.  This method returns the script             */
	/* of the newly-created Pascal String.                                        */

	public static final short setStringPtr(StringPtr stringPtr, String string, boolean macSwapping)
	{
		return setStringPtr(stringPtr, string, (Locale) null, macSwapping);
	}
	
	public static final short setStringPtr(StringPtr stringPtr, String string, short script[], boolean macSwapping)
	{
		stringPtr.setLengthByte((byte) toBytes(string.toCharArray(), ((ByteArrayStruct) stringPtr).getByteArray(), 1, null, script, macSwapping));
		stringPtr.setScript(script[0]);
				
		return script[0];
	}
	
	public static final short setStringPtr(StringPtr stringPtr, String string, Locale locale, boolean macSwapping)
	{
		short script[] = { -128 };
		stringPtr.setLengthByte((byte) toBytes(string.toCharArray(), ((ByteArrayStruct) stringPtr).getByteArray(), 1, locale, script, macSwapping));
		stringPtr.setScript(script[0]);
				
		return script[0];
	}

}
