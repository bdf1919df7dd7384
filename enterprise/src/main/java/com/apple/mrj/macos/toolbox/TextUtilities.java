/*
 * Thin Java front ends to Mac OS Toolbox text routines for comparing, case-mapping, breaking,
 * measuring and drawing text, and for parsing dates. Most methods unwrap their PointerStruct or
 * Handle arguments to native addresses and pass them, with the other arguments unchanged, to the
 * generated function classes, then return the native result. Where a native routine takes a value
 * by reference, a one-element array is built for it. getLocaleScript maps a Java Locale to a
 * script code through locale mapping and a text-encoding round trip, and TranslateString falls
 * back on defaultScript when it is given no script.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.BreakTableStruct;
import com.apple.mrj.macos.generated.DateCacheRecordStruct;
import com.apple.mrj.macos.generated.DateTimeUtilFunctions;
import com.apple.mrj.macos.generated.LongDateRecStruct;
import com.apple.mrj.macos.generated.QuickdrawTextFunctions;
import com.apple.mrj.macos.generated.ScriptRunStatusStruct;
import com.apple.mrj.macos.generated.StringCompareFunctions;
import com.apple.mrj.macos.generated.TextCommonFunctions;
import com.apple.mrj.macos.generated.TextUtilFunctions;

import java.util.Locale;

public class TextUtilities
{
	/*
	 * Script code read from a system integer property, 0 if it is not set.
	 */
	public static final short defaultScript = (short) Integer.getInteger(unscramble(""), 0).intValue();

	/**
	 * Get the appropriate script to use for the Locale passed in.
	 */
	public static short getLocaleScript(Locale locale)
	{
		// These one-element arrays are inputs to the locale mapper. Each keeps this preset
		// character when the locale's code has fewer than two characters.
		char countryArray[] = { '\u2a2a' },
			languageArray[] = { '\u2a2a' };
		// One-element arrays the mapper writes its language and script into. Both start at -128.
		short tempMacLanguage[] = { -128 },
			tempMacScript[] = { -128 };

		/*
		 * Get the information out of the Locale.
		 */
		if (locale == null)
			locale = Locale.getDefault();

		// Two-letter codes are packed high byte first into one char: for "US", ('U' << 8) + 'S' =
		// 0x5500 + 0x53 = 0x5553. Only the first two characters are used.
		String countryName = locale.getCountry();
		if (countryName.length() >= 2)
			countryArray[0] = (char) ((countryName.charAt(0) << 8) + countryName.charAt(1));
	
		String languageName = locale.getLanguage();
		if (languageName.length() >= 2)
	        languageArray[0] = (char) ((languageName.charAt(0) << 8) + languageName.charAt(1));
	
		/*
		 * Convert from this information to a script to use
		 */
		ConvertMacAndUnicode.MapOSLocaleInfo(tempMacLanguage, tempMacScript, countryArray, languageArray, false);
		
		/*
		 * Round-trip through a text encoding to get the resulting script code
		 */
		int[] tempTextEncoding = new int[1];
		// Builds a text encoding from the mapped script and language, passing -128 as the first
		// argument, and then converts that encoding back. The script read back from the encoding
		// is what the method returns, not the mapper's raw script.
		TextCommonFunctions.UpgradeScriptInfoToTextEncoding((short) -128, tempMacScript[0], tempMacLanguage[0], null, tempTextEncoding);
		short[] revertedScript = new short[1];
		TextCommonFunctions.RevertTextEncodingToScriptInfo(tempTextEncoding[0], revertedScript, null, null);

		/*
		 * Return the value we generated
		 */
		return revertedScript[0];
	}

	public short scriptOrder(short script1, short script2)
	{
		return StringCompareFunctions.ScriptOrder(script1, script2);
	}

	public short languageOrder(short language1, short language2)
	{
		return StringCompareFunctions.IULangOrder(language1, language2);
	}

	public short textOrder(PointerStruct t1Ptr, PointerStruct t2Ptr, short len1, short len2, short script1, short script2, short options, short language)
	{
		return StringCompareFunctions.IUTextOrder(t1Ptr.getPointer(), t2Ptr.getPointer(), len1, len2, script1, script2, options, language);
	}

	public static short compareText(PointerStruct text1Ptr, PointerStruct text2Ptr, short len1, short len2, Handle itl2Handle)
	{
		// The Handle is cast to HandleStruct to get its native handle, so an itl2Handle of any
		// other Handle type fails with ClassCastException.
		return StringCompareFunctions.IUMagPString(text1Ptr.getPointer(), text2Ptr.getPointer(), len1, len2, ((HandleStruct) itl2Handle).getHandle());
	}

	public static short identicalText(PointerStruct text1Ptr, PointerStruct text2Ptr, short len1, short len2, Handle itl2Handle)
	{
		return StringCompareFunctions.IUMagIDPString(text1Ptr.getPointer(), text2Ptr.getPointer(), len1, len2, ((HandleStruct) itl2Handle).getHandle());
	}

	public static short compareText(PointerStruct text1Ptr, PointerStruct text2Ptr, short len1, short len2)
	{
		return StringCompareFunctions.IUMagString(text1Ptr.getPointer(), text2Ptr.getPointer(), len1, len2);
	}

	public static short identicalText(PointerStruct text1Ptr, PointerStruct text2Ptr, short len1, short len2)
	{
		return StringCompareFunctions.IUMagIDString(text1Ptr.getPointer(), text2Ptr.getPointer(), len1, len2);
	}

	public void lowercaseText(PointerStruct text, short len, short script)
	{
		TextUtilFunctions.LowercaseText(text.getPointer(), len, script);
	}

	public void uppercaseText(PointerStruct text, short len, short script)
	{
		TextUtilFunctions.UppercaseText(text.getPointer(), len, script);
	}

	public void stripDiacritics(PointerStruct text, short len, short script)
	{
		TextUtilFunctions.StripDiacritics(text.getPointer(), len, script);
	}

	public void uppercaseStripDiacritics(PointerStruct text, short len, short script)
	{
		TextUtilFunctions.UppercaseStripDiacritics(text.getPointer(), len, script);
	}

	public short truncText(short maxWidth, PointerStruct textPtr, short textLength, short truncWhere)
	{
		// TruncText takes the length by reference, so the length is passed in through a
		// one-element array.
		short[] tempLengthArray = new short[1];
		tempLengthArray[0] = textLength;
		return TextUtilFunctions.TruncText(maxWidth, textPtr.getPointer(), tempLengthArray, truncWhere);
	}

	public short replaceText(Handle baseHandle, Handle subHandle, Str15 substituteLength)
	{
		// Both handles must be HandleStruct instances and the Str15 must be a ByteArrayStruct, or
		// the casts throw ClassCastException.
		return StringCompareFunctions.ReplaceText(((HandleStruct) baseHandle).getHandle(), ((HandleStruct) subHandle).getHandle(), ((ByteArrayStruct) substituteLength).getBytes());
	}

	public int munger(Handle target, int offset, byte[] search, int searchLen, byte[] changed, int changeLen)
	{
		// Delegates to the Handle's own munger, so that method interprets the offset and lengths.
		return target.munger(offset, search, searchLen, changed, changeLen);
	}

	public void findWordBreaks(PointerStruct textPtr, short length, short offset, boolean leadingEdge, BreakTableStruct breakTable, int searchOffset, short script)
	{
		TextUtilFunctions.FindWordBreaks(textPtr.getPointer(), length, offset, leadingEdge, breakTable, searchOffset, script);
	}

	public byte styledLineBreak(PointerStruct textPtr, int textLength, int textStart, int textEnd, int flags, int widthMax, int leadingOffset)
	{
		// StyledLineBreak takes the width and the leading offset by reference, so each goes in
		// through a one-element array.
		int[] tempLeadingOffset = new int[1],
			tempWidthMax = new int[1];
		tempWidthMax[0] = widthMax;
		tempLeadingOffset[0] = leadingOffset;
		return TextUtilFunctions.StyledLineBreak(textPtr.getPointer(), textLength, textStart, textEnd, flags, tempWidthMax, tempLeadingOffset);
	}

	public ScriptRunStatusStruct findScriptRun(PointerStruct textPtr, int textLength, int runsLength)
	{
		int[] tempRunsLengthArray = { runsLength };
		// A fresh status struct is allocated here for FindScriptRun to fill and is then returned.
		// runsLength goes in through a one-element array.
		ScriptRunStatusStruct theReturnValue = new ScriptRunStatusStruct();
		TextUtilFunctions.FindScriptRun(theReturnValue, textPtr.getPointer(), textLength, tempRunsLengthArray);
		return theReturnValue;
	}

	public short initDateCache(DateCacheRecordStruct theDateCache)
	{
		return DateTimeUtilFunctions.InitDateCache(theDateCache);
	}

	public short stringToDate(PointerStruct textPtr, int textLength, DateCacheRecordStruct theDateCache, LongDateRecStruct longDate)
	{
		int[] tempLongDateRecord = new int[1];
		return DateTimeUtilFunctions.StringToDate(textPtr.getPointer(), textLength, theDateCache, tempLongDateRecord, longDate);
	}

	public short stringToTime(PointerStruct textPtr, int textLength, DateCacheRecordStruct theDateCache, int tempLongDateRecord, LongDateRecStruct longDate)
	{
		int[] tempLongDateRecordArray = new int[1];
		return DateTimeUtilFunctions.StringToTime(textPtr.getPointer(), textLength, theDateCache, tempLongDateRecordArray, longDate);
	}


	/**
	 * Takes the struct's bytes through getBytes and draws through the byte[] overload. getWidth
	 * and measureText instead pass the native pointer directly.
	 */
	public static void draw(PointerStruct textPtr, short firstByte, short byteCount)
	{
		draw(textPtr.getBytes(), firstByte, byteCount);
	}

	/**
	 * firstByte and byteCount select the range within the array that is drawn.
	 */
	public static void draw(byte[] textPtr, short firstByte, short byteCount)
	{
		QuickdrawTextFunctions.DrawText(textPtr, firstByte, byteCount);
	}

	public static short getWidth(PointerStruct textBuf, short firstByte, short byteCount)
	{
		return QuickdrawTextFunctions.TextWidth(textBuf.getPointer(), firstByte, byteCount);
	}

	public static short getWidth(byte[] textBuf, short firstByte, short byteCount)
	{
		return QuickdrawTextFunctions.TextWidth(textBuf, firstByte, byteCount);
	}

	public static void measureText(short byteCount, PointerStruct textAddr, PointerStruct charLocs)
	{
		QuickdrawTextFunctions.MeasureText(byteCount, textAddr.getPointer(), charLocs.getPointer());
	}

	public static void measureText(short byteCount, byte[] textAddr, byte[] charLocs)
	{
		QuickdrawTextFunctions.MeasureText(byteCount, textAddr, charLocs);
	}

	public static void stdText(short byteCount, PointerStruct textBuf, Point numer, Point denom)
	{
		// Both Points are passed to StdText as their getPoint values.
		QuickdrawTextFunctions.StdText(byteCount, textBuf.getPointer(), numer.getPoint(), denom.getPoint());
	}

	public static void stdText(short byteCount, byte[] textBuf, Point numer, Point denom)
	{
		QuickdrawTextFunctions.StdText(byteCount, textBuf, numer.getPoint(), denom.getPoint());
	}

	/**
	 * Applies a repeating five-key XOR to each character of a copy of the input and returns the
	 * result as a new String. The key for character i depends only on i % 5, so the keys cycle
	 * every five characters.
	 */
	private static String unscramble(String toTransform)
	{
		char[] unscrambledString = toTransform.toCharArray();
		final int stringLength = unscrambledString.length;
		
		for (int i = 0; i < stringLength; i++) {
			char unscrambledChar = unscrambledString[i];
			
			int xorAmount = 0;
			// For example, i = 7 gives 7 % 5 = 2 and selects the third key, the same key used at
			// indexes 2 and 12.
			switch (i % 5) {
				case 0:
					xorAmount = 3;
					break;
				case 1:
					xorAmount = 'A';
					break;
				case 2:
					xorAmount = 'n';
					break;
				case 3:
					xorAmount = 'T';
					break;
				case 4:
					xorAmount = '%';
					break;
			}
			unscrambledChar = (char) (unscrambledChar ^ xorAmount);
			unscrambledString[i] = unscrambledChar;
		}
		
		return new String(unscrambledString);
	}

}
