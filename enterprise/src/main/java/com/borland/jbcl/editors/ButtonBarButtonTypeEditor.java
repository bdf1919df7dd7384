/*
 * Pairs the codes 1, 2 and 3 with names from Res.bundle indexes 40 to 42 and with three decoded
 * strings. The codes start at 1, so the first name stands for 1, not 0.
 */
package com.borland.jbcl.editors;

/**
 * Property editor for button bar button types.
 *
 * {@link IntegerTagEditor}
 */
public class ButtonBarButtonTypeEditor
  extends IntegerTagEditor {

  public ButtonBarButtonTypeEditor() {
    super(
        new int[] {1,
        2,
        3},
        new String[] {
          Res.bundle.getString(40),
          Res.bundle.getString(41),
          Res.bundle.getString(42),
        },
        new String[] {decode(""),
				decode(""),
				decode(""),
          }
    );
  }

	/**
	 * XORs character i with 65, 39, 77, 109 or 92, chosen by i % 5. For example, index 9 uses 92.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 65;  break;
				case 1 : value = 39; break;
				case 2 : value = 77; break;
				case 3 : value = 109; break;
				default: value = 92;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}

}
