/*
 * Provides a string-array resource bundle whose content is a one-element array assigned in the
 * constructor.
 */
package com.borland.dbswing.editors;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle {

  public ResTable() {
    // The inherited field a is replaced on each construction, and unscramble runs again for every
    // new instance.
    a = new String[]{unscramble("")};
  }

  /**
   * Cyclic five-key XOR on a copy of the input chars; an input of any length maps to an output of
   * the same length.
   */
  private static String unscramble(String scrambled) {
    char chars[] = scrambled.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
        int k = j;
        char c = chars[k];
        switch (j % 5) {
        case 0:
            chars[k] = (char) (c ^ 0x72);
            break;
        case 1:
            chars[k] = (char) (c ^ 0x13);
            break;
        case 2:
            chars[k] = (char) (c ^ 0x6a);
            break;
        case 3:
            chars[k] = (char) (c ^ 0x62);
            break;
        default:
            chars[k] = (char) (c ^ 0x45);
            break;
        }
    }

    return new String(chars);
  }
}
