/*
 * Declares two native symbol-lookup calls with no Java wrappers; both take an int cfrg, receive
 * their arrays directly and return a short.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.CFragManager;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class CodeFragmentFunctions implements Framework, CFragManager, InterfaceLib {
	
	private CodeFragmentFunctions() {
	}
	
	public static native short CountSymbols(int cfrg, int[] count);
	
	public static native short GetIndSymbol(int cfrg, int index, byte[] symName, int[] symClass, byte[] symAddr);
}
