/*
 * Builds BeanInfo data for one class: classForName resolves it on first use, t receives it, and r
 * holds four rows, each a decoded string followed by Res.bundle text 2 to 5.
 */
package com.borland.internetbeans;

import com.borland.jb.util.BasicBeanInfo;

public class IxSpanBeanInfo extends BasicBeanInfo {
  static Class beanClass;

  static Class classForName(String n) {
    try {
      return Class.forName(n);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public IxSpanBeanInfo()
  {
    // Only the first instance looks the class up; later instances reuse the static beanClass.
    if (beanClass == null) beanClass = classForName(xorDecode(""));
    t = beanClass;
    r = new String[][] {
      {xorDecode(""), Res.bundle.getString(2), "", "", xorDecode("")},
      {xorDecode(""), Res.bundle.getString(3), "", ""},
      {xorDecode(""), Res.bundle.getString(4), "", ""},
      {xorDecode(""), Res.bundle.getString(5), "", "", xorDecode("")},
    };
  }

  /**
   * Returns a string of the same length, each character XORed with a key chosen by its position.
   */
  private static String xorDecode (String param) {
    char[] data = param.toCharArray();
    int c;
    int m;
    int size = data.length;
    for (m = 0; m < size; m++) {
      // five-character XOR key, cycled by position
      c = m % 5 == 0 ? 42 : m % 5 == 1 ? 30 : m % 5 == 2 ? 14 : m % 5 == 3 ? 61 : 17;
      // Position 5 wraps back to key 42, since 5 % 5 is 0; applying the method twice gives back
      // the input.
      data[m] = (char)(c ^ data[m]);
    }
    return new String(data);
  }
}
