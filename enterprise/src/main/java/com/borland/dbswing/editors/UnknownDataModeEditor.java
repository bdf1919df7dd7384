/*
 * Feeds the inherited tag editor the three integer values 0, 1 and 2. Two parallel string arrays
 * line up with those values by position.
 */
package com.borland.dbswing.editors;

public class UnknownDataModeEditor extends IntegerTagEditor {
  public UnknownDataModeEditor() {
    // Position is the only thing in this call that ties a string to its integer. Reordering one
    // array without the others changes the pairing.
    super(
        new int[]{0, 1, 2},
        new String[]{unscramble(""),
        unscramble(""),
        unscramble("")},
        new String[]{unscramble(""),
        unscramble(""),
        unscramble("")}
        );
  }

  /**
   * Each char is XORed with the key for its index mod 5.
   */
  private static String unscramble(String scrambled) {
    char chars[] = scrambled.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
        int k = j;
        char c = chars[k];
        switch (j % 5) {
        case 0:
            chars[k] = (char) (c ^ 0x1a);
            break;
        case 1:
            chars[k] = (char) (c ^ 0x13);
            break;
        case 2:
            chars[k] = (char) (c ^ 0xe);
            break;
        case 3:
            chars[k] = (char) (c ^ 0x21);
            break;
        default:
            chars[k] = (char) (c ^ 0x4b);
            break;
        }
    }

    return new String(chars);
  }
}
