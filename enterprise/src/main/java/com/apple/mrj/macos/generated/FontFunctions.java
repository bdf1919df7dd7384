/*
 * Binds three font calls: GetFontName and GetFNum work through caller-supplied arrays, with
 * GetFNum using the one-element familyID array, and GetSysFont returns its short directly.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.FontManager;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class FontFunctions implements FontManager, Framework, InterfaceLib
{
	private FontFunctions() {}

	public static native void GetFontName(short familyID, byte[] name);
	public static native void GetFNum(byte[] name, short[] familyID);

	public static native short GetSysFont();
}
