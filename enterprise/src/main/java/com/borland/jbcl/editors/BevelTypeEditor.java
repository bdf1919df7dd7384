/*
 * Maps the integer codes 0, 1 and 2 to three names from Res.bundle indexes 37 to 39 and to three
 * decoded strings, passed position by position to IntegerTagEditor.
 */
package com.borland.jbcl.editors;

/**
 * Property editor for bevel type values.
 *
 * {@link IntegerTagEditor}
 */
public class BevelTypeEditor
  extends IntegerTagEditor {

  public BevelTypeEditor() {
    super(
        new int[] {0, 1, 2},
        new String[] {
          Res.bundle.getString(37),
          Res.bundle.getString(38),
          Res.bundle.getString(39),
        },
        new String[] {decode(""), decode(""), decode(""), });

  }

	/**
	 * XORs each character with 90, 11, 66, 22 or 88 according to its index modulo 5. Index 7 gets
	 * 66, since 7 % 5 is 2.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 90;  break;
				case 1 : value = 11; break;
				case 2 : value = 66; break;
				case 3 : value = 22; break;
				default: value = 88;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}

}
