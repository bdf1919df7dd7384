/*
 * Passes the inherited tag editor the values 1, 0 and 3 in that order, with two string arrays
 * paired by position. The first string in each array therefore belongs to 1, not 0.
 */
package com.borland.dbswing.editors;

public class VerticalAlignmentEditor extends IntegerTagEditor {
  public VerticalAlignmentEditor() {
    super(
        new int[]{1, 0, 3},
        new String[]{unscramble(""),
        unscramble(""), unscramble("")},
        new String[]{unscramble(""),
        unscramble(""), unscramble("")}
        );
  }

  /**
   * Cyclic five-key XOR, applied once per string at construction.
   */
  private static String unscramble(String scrambled) {
    char chars[] = scrambled.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
        int k = j;
        char c = chars[k];
        switch (j % 5) {
        case 0:
            chars[k] = (char) (c ^ 0x56);
            break;
        case 1:
            chars[k] = (char) (c ^ 0x5d);
            break;
        case 2:
            chars[k] = (char) (c ^ 0x56);
            break;
        case 3:
            chars[k] = (char) (c ^ 0x64);
            break;
        default:
            chars[k] = (char) (c ^ 0x7b);
            break;
        }
    }

    return new String(chars);
  }
}
