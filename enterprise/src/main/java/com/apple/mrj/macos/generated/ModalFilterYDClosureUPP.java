/*
 * Binds a ModalFilterYDInterface target to a method closure, passing the superclass two strings
 * built by decodeString along with the int 16336.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class ModalFilterYDClosureUPP extends MethodClosureUPP {
	public ModalFilterYDClosureUPP(ModalFilterYDInterface targetObject) {
		super(targetObject,decodeString(""),decodeString(""),16336);
	}
	/**
	 * Each character at index i is XORed with decodeKey(i), so the result has the same length as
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
	 * The five keys are cycled by index mod 5, so index 7 takes keys[2].
	 */
	private static int decodeKey(int index) {
		final int[] keys = new int[] {48,63,98,6,44};
		return keys[index % 5];
	}
}
