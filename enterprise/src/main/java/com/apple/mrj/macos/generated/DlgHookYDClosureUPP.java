/*
 * Wraps a DlgHookYDInterface callback as a MethodClosureUPP, handing the superclass two strings
 * run through decodeText plus the number 4000.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

/**
 * UPP for DlgHookYD
 */
public final class DlgHookYDClosureUPP extends MethodClosureUPP { 	 
	public DlgHookYDClosureUPP(DlgHookYDInterface callback) {
		super(callback, decodeText(""), decodeText(""), 4000);
	}
	
	/* XOR-decodes a string with a repeating five-value key */
	private static String decodeText(String s) {
		final char[] chars = s.toCharArray();		
		final int stringLength = chars.length;
		
		// The key cycles with period five: index 7 gives 7 % 5 = 2 and is XORed with 0x8, and
		// running the loop twice restores the input.
		for (int i = 0; i < stringLength; i++) {
			chars[i] = (char)(chars[i] ^ 
				(char)(i % 5 == 0 ? 0x63 : 
				       i % 5 == 1 ? 0x4a : 
				       i % 5 == 2 ? 0x8 : 
				       i % 5 == 3 ? 0x1d : 0x3d));
		}

		return new String(chars);
	}	
};
