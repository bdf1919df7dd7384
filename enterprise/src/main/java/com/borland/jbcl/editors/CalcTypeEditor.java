/*
 * Keeps its codes 0 to 3, its decoded strings and its display names in static arrays shared by
 * every instance. Each constructor call passes these same arrays to IntegerTagEditor.
 */
package com.borland.jbcl.editors;

/**
 * Property editor for calculation type values.
 *
 * {@link IntegerTagEditor}
 */
public class CalcTypeEditor
  extends IntegerTagEditor {

  static int[] values2 = {
      0,
      1,
      2,
      3
      };

  /**
   * Filled during class initialisation, because decode runs in the static initialiser.
   */
  static String sourceCodes[] =
      {
	decode(""),
	decode(""),
	decode(""),
	decode("")
  };

  static String[] resourceStrings;

  /**
   * Reads Res.bundle indexes 12 to 15 only while the field is still null. Later calls return that
   * same array, so the bundle is not read again while the field stays set.
   */
  static String[] makeResourceStrings() {
    if (resourceStrings == null) {
      resourceStrings = new String[4];
      resourceStrings[0] = Res.bundle.getString(12);
      resourceStrings[1] = Res.bundle.getString(13);
      resourceStrings[2] = Res.bundle.getString(14);
      resourceStrings[3] = Res.bundle.getString(15);
    }
    return resourceStrings;
  }

  public CalcTypeEditor() {
    super(values2, makeResourceStrings(), sourceCodes);
  }

	/**
	 * XORs each character with 45, 51, 98, 57 or 76, chosen by its index modulo 5.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 45;  break;
				case 1 : value = 51; break;
				case 2 : value = 98; break;
				case 3 : value = 57; break;
				default: value = 76;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}
}
