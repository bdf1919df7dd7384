/*
 * Holds this package's localizable strings as a two-entry array, each entry produced by the XOR
 * decoder below.
 */
package com.borland.jbcl.util;

/**
 *  Resources for string localization, subclass of com.borland.jb.util.StringArrayResourceBundle
 */

public class ResTable extends com.borland.jb.util.StringArrayResourceBundle {

  public ResTable() {
    a = new String[] {
         decodeString(""),
         decodeString(""),

    };
  }


  /**
   * The key cycles over five characters by position, and XOR makes the transform its own inverse.
   */
  private static String decodeString(String s) {
    char[] c = s.toCharArray();
    int l = c.length;
    for (int i = 0; i < l; i++) {
      c[i] ^= (new char[] {'^', '{', 2, 'B', 30}[i % 5]);
    }
    return new String(c);
  }

}
