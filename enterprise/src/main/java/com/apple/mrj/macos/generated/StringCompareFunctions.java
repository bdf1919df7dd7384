/*
 * Declares string comparison, ordering and replacement calls as static natives on a class that
 * cannot be instantiated. Most comparisons come in pairs that take their two strings either as
 * ints or as byte arrays. The others accept only byte arrays, together with script, language or
 * sensitivity arguments.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class StringCompareFunctions implements fw, InterfaceLib {
	private StringCompareFunctions() {
	}

	/**
	 * The base and substring arguments are ints, while the output is a byte array.
	 */
	public static native short ReplaceText(int baseString, int substringString, byte[] outString);

	public static native short ScriptOrder(short script1, short script2);

	/**
	 * Both string lengths are passed explicitly, separate from the data, so nothing here measures
	 * the arrays. intlParam is forwarded unchanged.
	 */
	public static native short IUMagPString(int compareStringPtr, int validatedStringPtr, short compareLength, short validatedLength, int intlParam);

	public static native short IUMagPString(byte[] compareStringPtr, byte[] validatedStringPtr, short compareLength, short validatedLength, int intlParam);

	public static native short IUMagIDPString(int compareStringPtr, int validatedStringPtr, short compareLength, short validatedLength, int intlParam);

	public static native short IUMagIDPString(byte[] compareStringPtr, byte[] validatedStringPtr, short compareLength, short validatedLength, int intlParam);

	/**
	 * Takes two lengths, two scripts and two languages, one of each for a and b, after the two
	 * string arguments.
	 */
	public static native short IUTextOrder(int aPtr, int bPtr, short aLen, short bLen, short aScript, short bScript, short aLang, short bLang);

	public static native short IUTextOrder(byte[] aPtr, byte[] bPtr, short aLen, short bLen, short aScript, short bScript, short aLang, short bLang);

	public static native short IULangOrder(short aLang, short bLang);

	/**
	 * Same as IUMagPString but without the intlParam argument.
	 */
	public static native short IUMagString(int compareStringPtr, int validatedStringPtr, short compareLength, short validatedLength);

	public static native short IUMagString(byte[] compareStringPtr, byte[] validatedStringPtr, short compareLength, short validatedLength);

	public static native short IUMagIDString(int compareStringPtr, int validatedStringPtr, short compareLength, short validatedLength);

	public static native short IUMagIDString(byte[] compareStringPtr, byte[] validatedStringPtr, short compareLength, short validatedLength);

	/**
	 * Only byte-array strings are accepted, and no length arguments exist, so the lengths must
	 * come from the arrays' contents or the native side.
	 */
	public static native short IUCompPString(byte[] aStr, byte[] bStr, int intlParam);

	public static native short IUEqualPString(byte[] aStr, byte[] bStr, int intlParam);

	public static native short IUStringOrder(byte[] aStr, byte[] bStr, short aScript, short bScript, short aLang, short bLang);

	/**
	 * RelString returns a short ordering, while EqualString returns a boolean. Both take the same
	 * case and diacritical sensitivity flags.
	 */
	public static native short RelString(byte[] aStr, byte[] bStr, boolean caseSens, boolean diacSens);

	public static native boolean EqualString(byte[] aStr, byte[] bStr, boolean caseSens, boolean diacSens);

}
