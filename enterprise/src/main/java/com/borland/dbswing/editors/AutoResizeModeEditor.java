/*
 * Configures IntegerTagEditor to offer five integer choices, 0 through 4, each with a display tag
 * and a Java initialization tag.
 */
package com.borland.dbswing.editors;

public class AutoResizeModeEditor extends IntegerTagEditor {
  public AutoResizeModeEditor() {
    // The three arrays line up by position, so value 3 shows tags[3] and generates initTags[3].
    // Since values[0] is 0, a null value displays as the first tag.
    super(new int[] {0, 1, 2, 3, 4},
          new String[] {decryptString(""), decryptString(""),
                        decryptString(""), decryptString(""),
                        decryptString("")},
          new String[] {decryptString(""),
                        decryptString(""),
                        decryptString(""),
                        decryptString(""),
                        decryptString("")});
  }

  // Decodes a string XOR-ed with a five-character repeating key.
  private static String decryptString(String s) {
    char[] ac = s.toCharArray();
    for (int i = 0, j = ac.length; i < j; i++) {
      switch (i % 5) {
        case 0:
          ac[i] = (char) (ac[i] ^ 122);
          break;
        case 1:
          ac[i] = (char) (ac[i] ^ 26);
          break;
        case 2:
          ac[i] = (char) (ac[i] ^ 49);
          break;
        case 3:
          ac[i] = (char) (ac[i] ^ 107);
          break;
        default:
          ac[i] = (char) (ac[i] ^ 99);
      }
    }
    return new String(ac);
  }
}
