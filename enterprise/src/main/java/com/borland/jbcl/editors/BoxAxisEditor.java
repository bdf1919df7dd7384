/*
 * Builds an IntegerTagEditor with null as its integer array and two decoded strings in each of the
 * two string arrays.
 */
package com.borland.jbcl.editors;

public class BoxAxisEditor
  extends IntegerTagEditor {
  public BoxAxisEditor() {
    super(null,
          new String[] {
          decode(""),
          decode(""),
    },
    new String[] {
		decode(""),
		decode(""),
    });
  }
	/**
	 * Cycles through the XOR values 96, 67, 114, 30 and 72 by index modulo 5. Index 4 falls to the
	 * default and takes 72.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 96;  break;
				case 1 : value = 67; break;
				case 2 : value = 114; break;
				case 3 : value = 30; break;
				default: value = 72;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}
}
