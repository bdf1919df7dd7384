/*
 * Configures the inherited tag editor with the five integer values 0 through 4. Each value is
 * paired by position with one entry from each of two string arrays. Every string is built by
 * unscramble once, while the constructor runs.
 */
package com.borland.dbswing.editors;

public class NavButtonStateEditor extends IntegerTagEditor {
  public NavButtonStateEditor() {
    super(
        new int[]{0, 1, 2, 3, 4},
        new String[]{unscramble(""),
        unscramble(""),
        unscramble(""),
        unscramble(""),
        unscramble("")},
        new String[]{unscramble(""),
        unscramble(""),
        unscramble(""),
        unscramble(""),
        unscramble("")}
        );
  }

  /**
   * Each char is XORed with one of five keys, chosen by its index mod 5. XOR undoes itself, so
   * applying the routine twice returns the input, and the output always has the input's length.
   */
  private static String unscramble(String scrambled) {
    char chars[] = scrambled.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
        int k = j;
        char c = chars[k];
        switch (j % 5) {
        case 0:
            chars[k] = (char) (c ^ 0x14);
            break;
        case 1:
            chars[k] = (char) (c ^ 0x32);
            break;
        case 2:
            chars[k] = (char) (c ^ 0x1a);
            break;
        case 3:
            chars[k] = (char) (c ^ 0x44);
            break;
        default:
            chars[k] = (char) (c ^ 0x70);
            break;
        }
    }

    return new String(chars);
  }
}
