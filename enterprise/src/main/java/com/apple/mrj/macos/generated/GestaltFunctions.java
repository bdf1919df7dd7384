/*
 * Declares the native Gestalt entry point; the private constructor prevents instances, so it is
 * only ever called statically.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class GestaltFunctions implements fw, InterfaceLib
{
	private GestaltFunctions()
	{}
	
	public static native short Gestalt(int selector, int[] response);
}
