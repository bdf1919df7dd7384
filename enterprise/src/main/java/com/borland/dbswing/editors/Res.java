/*
 * Holds one shared string-array bundle, looked up once when the class initializes, using a base
 * name produced by unscramble.
 */
package com.borland.dbswing.editors;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res {
  /**
   * getBundle throws MissingResourceException if no bundle matches, and the cast fails if the
   * bundle found has another type. Either error aborts class initialization, so the first use of
   * Res fails.
   */
  static final StringArrayResourceBundle bundle = (StringArrayResourceBundle)
      ResourceBundle.getBundle(unscramble(""));

  /**
   * Same cyclic five-key XOR as the editors, with its own key values.
   */
  private static String unscramble(String scrambled) {
    char chars[] = scrambled.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
        int k = j;
        char c = chars[k];
        switch (j % 5) {
        case 0:
            chars[k] = (char) (c ^ 0x5f);
            break;
        case 1:
            chars[k] = (char) (c ^ 0x7);
            break;
        case 2:
            chars[k] = (char) (c ^ 0x6d);
            break;
        case 3:
            chars[k] = (char) (c ^ 0x32);
            break;
        default:
            chars[k] = (char) (c ^ 0x52);
            break;
        }
    }

    return new String(chars);
  }
}
