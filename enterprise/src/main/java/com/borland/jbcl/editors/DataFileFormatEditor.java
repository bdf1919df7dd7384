/*
 * Pairs codes 1 and 2 with names from Res.bundle indexes 16 and 17 and with two decoded strings
 * held in a static array.
 */
package com.borland.jbcl.editors;

/**
 * Property editor for data file format values.
 *
 * {@link IntegerTagEditor}
 */
public class DataFileFormatEditor
  extends IntegerTagEditor {

  static int[] values3 = {1, 2};

  static String sourceCodes[] =
      {
	decode(""),
	decode("")
  };

  /**
   * Builds a fresh array on each call, so each new editor reads indexes 16 and 17 from the bundle
   * again.
   */
  static String[] makeResourceStrings() {
    String[] resourceStrings = new String[2];
    resourceStrings[0] = Res.bundle.getString(16);
    resourceStrings[1] = Res.bundle.getString(17);
    return resourceStrings;
  }

  public DataFileFormatEditor() {
    super(values3, makeResourceStrings(), sourceCodes);
  }

	/**
	 * The XOR values 91, 16, 104, 66 and 20 cycle with the index modulo 5.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 91;  break;
				case 1 : value = 16; break;
				case 2 : value = 104; break;
				case 3 : value = 66; break;
				default: value = 20;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}
}
