/*
 * Static bridge to native number/string conversion. `StringToNum` and `NumToString` exchange
 * values through raw arrays. The typed `StringToFormatRec` wrapper checks the input string and
 * unwraps its two struct arguments to byte arrays.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class NumberFormattingFunctions implements Framework, InterfaceLib {
	private NumberFormattingFunctions() {}
	
	public static native void StringToNum(byte[] theString, int[] theNum);
	
	public native static short StringToFormatRec(byte[] inString, byte[] inOutNumberPartsRec, byte[] outFormatRec);
	
	public static native void NumToString(int theNum, byte[] theString);
	
	/**
	 * The string goes through `NonNullArray.assert_` before the call. The two structs are cast and
	 * unwrapped, so they must be non-null `ByteArrayStruct` instances.
	 */
	public static short StringToFormatRec(byte[] inString, NumberPartsStruct inOutNumberPartsRec, NumFormatStringStruct outFormatRec) {
		return NumberFormattingFunctions.StringToFormatRec(NonNullArray.assert_(inString), ((ByteArrayStruct) inOutNumberPartsRec).getByteArray(), ((ByteArrayStruct) outFormatRec).getByteArray());
	}
}
