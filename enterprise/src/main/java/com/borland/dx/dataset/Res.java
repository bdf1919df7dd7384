/*
 * Loads a resource bundle once, at class initialization, naming it by a decoded string and sharing
 * it package-wide as bundle.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res
{
  /**
   * Class initialization fails if no bundle is found or the loaded bundle is not a
   * StringArrayResourceBundle.
   */
  static final StringArrayResourceBundle bundle = (StringArrayResourceBundle) ResourceBundle.getBundle(decodeString(""));

  // XORs each character with a repeating five-value key.
  private static String decodeString(String value)
  {
    char[] chars = value.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int index = i;
      char ch = chars[index];
      int key;
      // Position mod 5 picks the key; for example, positions 0 and 4 both get 50, and position 5
      // wraps back to 50.
      switch (i % 5) {
      case 0:
        key = 50;
        break;
      case 1:
        key = 91;
        break;
      case 2:
        key = 109;
        break;
      case 3:
        key = 7;
        break;
      default:
        key = 50;
      }
      chars[index] = (char) (ch ^ key);
    }
    return new String(chars);
  }
}
