/*
 * Builds a resource bundle whose string array is filled in the constructor. Each literal goes
 * through a private routine that XORs every character with one of five keys, chosen by the
 * character's position.
 */
package com.borland.dx.dataset.cons;

import com.borland.jb.util.StringArrayResourceBundle;

/**
 * Only the constructor and the decode helper are defined here, so any lookup of these strings goes
 * through the StringArrayResourceBundle base class.
 */
public class ResTable extends StringArrayResourceBundle {
  public ResTable() {
    // Entries are decoded once, when the bundle is constructed, and the resulting array is
    // assigned to the field inherited from the base class.
    strings = new String[] {
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""), decode(""),
        decode(""),
    };
  }

  // Undoes the per-position XOR masking of the stored strings.
  private static String decode(String sCoded) {
    // toCharArray hands back a new array, so XORing it in place leaves the argument string
    // unchanged.
    char[] chars = sCoded.toCharArray();
    int n = chars.length;
    for(int i=0; i<n; i++) {
      // The key repeats every five characters. For example, index 7 gives 7 % 5 = 2 and is XORed
      // with 125, while index 9 falls to the default branch and uses 37.
      switch(i % 5) {
      case 0: chars[i] ^= (char)25; break;
      case 1: chars[i] ^= (char)30; break;
      case 2: chars[i] ^= (char)125; break;
      case 3: chars[i] ^= (char)3; break;
      default: chars[i] ^= (char)37; break;
      }
    }
    return new String(chars);
  }
}
