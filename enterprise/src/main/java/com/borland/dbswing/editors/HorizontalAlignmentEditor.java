/*
 * Configures IntegerTagEditor with the five javax.swing.SwingConstants horizontal positions LEFT,
 * CENTER, RIGHT, LEADING and TRAILING, each tied by position to a display tag and an
 * initialization tag.
 */
package com.borland.dbswing.editors;

public class HorizontalAlignmentEditor extends IntegerTagEditor {
  public HorizontalAlignmentEditor() {
    // The order sets the fallback: values[0] is LEFT, so a null or non-Integer value displays with
    // the first tag, not CENTER's. These constants are not their indexes, so the value array
    // cannot be replaced by null.
    super(new int[] {javax.swing.SwingConstants.LEFT, javax.swing.SwingConstants.CENTER,
                     javax.swing.SwingConstants.RIGHT, javax.swing.SwingConstants.LEADING,
                     javax.swing.SwingConstants.TRAILING},
          new String[] {decryptString(""), decryptString(""), decryptString(""),
                        decryptString(""), decryptString("")},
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
          ac[i] = (char) (ac[i] ^ 18);
          break;
        case 1:
          ac[i] = (char) (ac[i] ^ 5);
          break;
        case 2:
          ac[i] = (char) (ac[i] ^ 106);
          break;
        case 3:
          ac[i] = (char) (ac[i] ^ 85);
          break;
        default:
          ac[i] = (char) (ac[i] ^ 32);
      }
    }
    return new String(ac);
  }
}
