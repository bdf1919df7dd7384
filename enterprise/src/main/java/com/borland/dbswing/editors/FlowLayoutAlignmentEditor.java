/*
 * Configures IntegerTagEditor with three choices, the integers 0, 1 and 2, each matched by
 * position to a display tag and an initialization tag.
 */
package com.borland.dbswing.editors;

public class FlowLayoutAlignmentEditor extends IntegerTagEditor {
  public FlowLayoutAlignmentEditor() {
    // Each value equals its index, which is the same array the superclass would build if null were
    // passed. A null value falls back to the first tag.
    super(new int[] {0, 1, 2},
          new String[] {decryptString(""), decryptString(""), decryptString("")},
          new String[] {decryptString(""), decryptString(""),
                        decryptString("")});
  }

  // Decodes a string XOR-ed with a five-character repeating key.
  private static String decryptString(String s) {
    char[] ac = s.toCharArray();
    for (int i = 0, j = ac.length; i < j; i++) {
      switch (i % 5) {
        case 0:
          ac[i] = (char) (ac[i] ^ 125);
          break;
        case 1:
          ac[i] = (char) (ac[i] ^ 84);
          break;
        case 2:
          ac[i] = (char) (ac[i] ^ 23);
          break;
        case 3:
          ac[i] = (char) (ac[i] ^ 31);
          break;
        default:
          ac[i] = (char) (ac[i] ^ 41);
      }
    }
    return new String(ac);
  }
}
