/*
 * Loads one resource bundle during class initialization and shares it through a package-private
 * field, from which the string tables read localized text.
 */
package com.borland.dx.dataset.cons;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res {
  /**
   * A missing bundle, or one that is not a StringArrayResourceBundle, surfaces as
   * ExceptionInInitializerError in whichever class first touches Res.
   */
  static final StringArrayResourceBundle bundle = (StringArrayResourceBundle) ResourceBundle.getBundle(decodeString(""));

  // XOR-decodes an embedded string with a five-value cycling key.
  private static String decodeString(String paramString) {
    char[] chars1 = paramString.toCharArray();
    int i = chars1.length;
    for (int j = 0; j < i; j++) {
      char[] chars2 = chars1;
      int k = j;
      char c = chars1[j];
      int m;
      switch (j % 5) {
        case 0:
          m = 110;
          break;
        case 1:
          m = 49;
          break;
        case 2:
          m = 30;
          break;
        case 3:
          m = 49;
          break;
        default:
          m = 72;
      }
      chars2[k] = (char) (c ^ m);
    }
    return new String(chars1);
  }

}
