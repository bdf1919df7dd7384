/*
 * Lists sixteen Variant type codes, 0 to 7 and 10 to 17. Their display names come from
 * Variant.typeName, and each has a decoded string at the same position. The constructor passes all
 * three arrays, plus true, to IntegerTagEditor.
 */
package com.borland.jbcl.editors;

import com.borland.dx.dataset.Variant;

/**
 * Property editor for {@link Variant} data types.
 *
 * {@link IntegerTagEditor}
 */
public class DataTypeEditor
  extends IntegerTagEditor {

  static int[] values4 =
      {
      0,
      1,
      2,
      3,
      4,
      5,
      6,
      7,
      10,
      11,
      12,
      13,
      14,
      15,
      16,
      17
      };

  static String sourceCodes[] =
      {
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
	decode(""),
  };

  /**
   * Looks sourceCodes up by array position, not by type code. A negative i is clamped to 0, while
   * an i of 16 or more throws ArrayIndexOutOfBoundsException. Type code 10, for example, sits at
   * position 8.
   */
  public static String getSourceCode(int i) {
    if (i < 0) {
      i = 0;
    }
    return sourceCodes[i];
  }

  /**
   * Builds the names in the order of values4, so position 8 holds Variant.typeName(10).
   */
  static String[] getResourceStrings() {
    String[] resourceStrings = new String[values4.length];
    for (int i = 0; i < values4.length; i++) {
      resourceStrings[i] = Variant.typeName(values4[i]);
    }
    return resourceStrings;
  }

  public DataTypeEditor() {
    super(values4, getResourceStrings(), sourceCodes, true);
  }

	/**
	 * XORs each character with 36, 59, 114, 13 or 124, chosen by its index modulo 5.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 36;  break;
				case 1 : value = 59; break;
				case 2 : value = 114; break;
				case 3 : value = 13; break;
				default: value = 124;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}
}
