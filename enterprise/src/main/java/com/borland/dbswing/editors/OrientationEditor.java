/*
 * Gives the inherited tag editor the two integer values 0 and 1. For each value it passes one
 * string from each of two parallel arrays, all produced by unscramble in the constructor.
 */
package com.borland.dbswing.editors;

public class OrientationEditor extends IntegerTagEditor {
  public OrientationEditor() {
    super(
        new int[]{0, 1},
        new String[]{unscramble(""), unscramble("")},
        new String[]{unscramble(""), unscramble("")}
        );
  }

  /**
   * The key depends on the index mod 5, so index 5 reuses the key of index 0 and the pattern
   * repeats every five characters.
   */
  private static String unscramble(String scrambled) {
    char chars[] = scrambled.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
        int k = j;
        char c = chars[k];
        switch (j % 5) {
        case 0:
            chars[k] = (char) (c ^ 0x52);
            break;
        case 1:
            chars[k] = (char) (c ^ 0x58);
            break;
        case 2:
            chars[k] = (char) (c ^ 0x1c);
            break;
        case 3:
            chars[k] = (char) (c ^ 0x33);
            break;
        default:
            chars[k] = (char) (c ^ 0x6a);
            break;
        }
    }

    return new String(chars);
  }
}
