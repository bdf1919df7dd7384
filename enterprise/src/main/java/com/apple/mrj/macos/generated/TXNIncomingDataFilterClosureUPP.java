/*
 * Wraps a TXNIncomingDataFilterInterface callback as a MethodClosureUPP with fixed superclass
 * arguments.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class TXNIncomingDataFilterClosureUPP extends MethodClosureUPP {

	public TXNIncomingDataFilterClosureUPP(TXNIncomingDataFilterInterface proc) {
		super(proc, zkmToString(""), zkmToString(""), 4194256);
	}

	/**
	 * XORs each character with one of five fixed values chosen by position mod 5, so positions 2
	 * and 7 get the same value.
	 */
	private static String zkmToString(String s) {
		char arr[] = s.toCharArray();
		int n = arr.length;
		for (int i = 0; i < n; ++i) {
			arr[i] ^= ((i % 5 == 0) ? (char) 0x31 : (i % 5 == 1) ? (char) 0x69 : (i % 5 == 2) ? (char) 0x68 : (i % 5 == 3) ? (char) 0x34 : (char) 0x14);
		}
		return new String(arr);
	}
}
