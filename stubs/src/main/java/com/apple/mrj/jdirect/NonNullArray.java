// Stand-in for com.apple.mrj.jdirect.NonNullArray of the classic Mac OS Java runtime (JDirect):
// checks that an array handed to a native call is not null.
package com.apple.mrj.jdirect;

public final class NonNullArray {
	private NonNullArray() {
	}

	public static byte[] assert_(byte[] array) {
		return check(array);
	}

	public static char[] assert_(char[] array) {
		return check(array);
	}

	public static short[] assert_(short[] array) {
		return check(array);
	}

	public static int[] assert_(int[] array) {
		return check(array);
	}

	private static <T> T check(T array) {
		if (array == null) {
			throw new NullPointerException();
		}
		return array;
	}
}
