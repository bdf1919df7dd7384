/*
 * Exposes scrap calls as static native methods on a class that cannot be instantiated. PutScrap is
 * overloaded so its source can be given either as an int or as a Java byte array.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class ScrapFunctions implements fw, InterfaceLib {
	private ScrapFunctions() {
	}

	public static native int LoadScrap();

	public static native int InfoScrap();

	public static native int GetScrap(int limitedScrapH, int flavorType, int[] offset);

	public static native int ZeroScrap();

	public static native int PutScrap(int sourceLimit, int flavorType, int source);

	public static native int PutScrap(int sourceLimit, int flavorType, byte[] source);

}
