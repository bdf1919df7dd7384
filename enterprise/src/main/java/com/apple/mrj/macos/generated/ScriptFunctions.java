/*
 * Declares script-related native calls as static methods on a class with a private constructor, so
 * it is used only through its static members.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class ScriptFunctions implements fw, InterfaceLib {
	private ScriptFunctions() {
	}

	public static native short GetSysDirection();

	public static native short FontToScript(short fontType);

	public static native int GetScriptManagerVariable(short selector);

	public static native int GetScriptVariable(short script, short selector);

	/**
	 * CharacterByteType has two overloads, and its first argument is either an int or a byte
	 * array. The other two shorts are passed through unchanged in both.
	 */
	public static native short CharacterByteType(int script, short position, short script2);

	public static native short CharacterByteType(byte[] script, short position, short script2);

}
