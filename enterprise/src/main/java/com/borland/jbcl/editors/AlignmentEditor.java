/*
 * Supplies a property editor by handing IntegerTagEditor an integer array, sixteen display names
 * read from Res.bundle at indexes 18 through 33, and sixteen strings built by decode. All three
 * arrays are fixed once, at construction.
 */
package com.borland.jbcl.editors;

public class AlignmentEditor
    extends IntegerTagEditor {

  public AlignmentEditor() {
    super(new int[] {
          },
          new String[] {Res.bundle.getString(18),
          Res.bundle.getString(19),
          Res.bundle.getString(20),
          Res.bundle.getString(21),
          Res.bundle.getString(22),
          Res.bundle.getString(23),
          Res.bundle.getString(24),

          Res.bundle.getString(25),
          Res.bundle.getString(26),
          Res.bundle.getString(27),
          Res.bundle.getString(28),
          Res.bundle.getString(29),
          Res.bundle.getString(30),
          Res.bundle.getString(31),

          Res.bundle.getString(32),
          Res.bundle.getString(33), },
          new String[] {decode(""),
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
          }
    );

  }

	/**
	 * Returns a new string in which each character is XORed with one of five values chosen by its
	 * index modulo 5. Index 0 uses 2, index 1 uses 67, and index 5 wraps back to 2. Because XOR
	 * undoes itself, applying this twice restores the input.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 2;  break;
				case 1 : value = 67; break;
				case 2 : value = 117; break;
				case 3 : value = 57; break;
				default: value = 5;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}

}
