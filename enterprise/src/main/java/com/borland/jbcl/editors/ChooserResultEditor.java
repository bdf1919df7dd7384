/*
 * Offers two choices, codes 1 and 8, named by Res.bundle indexes 64 and 70 and matched with two
 * decoded strings.
 */
package com.borland.jbcl.editors;

public class ChooserResultEditor
  extends IntegerTagEditor {

  public ChooserResultEditor() {
    super(
        new int[] {1, 8},
        new String[] {
          Res.bundle.getString(64),
          Res.bundle.getString(70),
        },
        new String[] {decode(""),
				decode(""),
          }
    );
  }

	/**
	 * Each character is XORed with 52, 9, 76, 31 or 116 by index modulo 5. Index 3, for example,
	 * uses 31.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 52;  break;
				case 1 : value = 9; break;
				case 2 : value = 76; break;
				case 3 : value = 31; break;
				default: value = 116;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}

}
