/*
 * Loads the package's string bundle once, at class initialization, and exposes it to the package
 * as a StringArrayResourceBundle.
 */
package com.borland.jbcl.util;

public class Res {
  /**
   * A missing bundle, or one of another type, makes class initialization fail.
   */
  static final com.borland.jb.util.StringArrayResourceBundle bundle =
    (com.borland.jb.util.StringArrayResourceBundle)
    java.util.ResourceBundle.getBundle(decodeString(""));
  private static String decodeString(String s) {
    char[] c = s.toCharArray();
    int l = c.length;
    for (int i = 0; i < l; i++) {
      c[i] ^= (new char[] {'l', '1', '$', 'Z', '|'}[i % 5]);
    }
    return new String(c);
  }
  public Res() {
  }
}
