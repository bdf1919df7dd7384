// Stand-in for com.apple.mrj.macos.toolbox.ConvertMacAndUnicode of the classic Mac OS Java runtime:
// its native text conversion between Unicode and the Mac OS script encodings. Native, like the
// generated Toolbox bindings; it only runs inside that runtime.
package com.apple.mrj.macos.toolbox;

public final class ConvertMacAndUnicode {
	private ConvertMacAndUnicode() {
	}

	public static native void MapOSLocaleInfo(short[] macLanguage, short[] macScript, char[] country, char[] language,
			boolean fromMac);

	public static native int ConvertUnicodeToMacRegionalText(char[] src, short srcLength, byte[] dst, short dstLength,
			short stuff, short macLanguage, short macScript, short[] script, boolean macSwapping);

	public static native int ConvertMacintoshCodeToUnicodes(char[] dst, short dstLength, byte[] src, short srcEnd,
			short srcStart, short script);
}
