/*
 * Binds a NavObjectFilterInterface target to a method closure, passing the superclass two strings
 * built by decodeString along with the int 12240.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class NavObjectFilterClosureUPP extends MethodClosureUPP {
	public NavObjectFilterClosureUPP(NavObjectFilterInterface targetObject) {
		super(targetObject,decodeString(""),decodeString(""),12240);
	}
	/**
	 * Each character at index i is XORed with decodeKey(i), so the output has the same length as
	 * the input.
	 */
	private static String decodeString(String string) {
		char[] cs = string.toCharArray();
		int length = cs.length;
		for(int i = 0; i < length; i++)
			cs[i] = (char)(cs[i] ^ decodeKey(i));
		return new String(cs);
	}
	/**
	 * The five keys are cycled by index mod 5, so index 6 takes keys[1].
	 */
	private static int decodeKey(int index) {
		final int[] keys = new int[] {17,94,25,107,15};
		return keys[index % 5];
	}
}
