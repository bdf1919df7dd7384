/*
 * Provides BeanInfo data for one class: the class is resolved once and stored in t, and r gets two
 * rows pairing decoded strings with Res.bundle texts 4 and 7.
 */
package com.borland.internetbeans;

import com.borland.jb.util.BasicBeanInfo;

public class IxSubmitButtonBeanInfo extends BasicBeanInfo {
  static Class beanClass;

  static Class classForName(String n) {
    try {
      return Class.forName(n);
    } catch (ClassNotFoundException ex) {
      // Converts the checked lookup failure into an error, keeping the message.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public IxSubmitButtonBeanInfo()
  {
    if (beanClass == null) beanClass = classForName(xorDecode(""));
    t = beanClass;
    r = new String[][] {
      {xorDecode(""), Res.bundle.getString(4), "", ""},
      {xorDecode(""), Res.bundle.getString(7), "", "", xorDecode("")},
    };
  }

  private static String xorDecode (String param) {
    char[] data = param.toCharArray();
    int c;
    int m;
    int size = data.length;
    for (m = 0; m < size; m++) {
      // five-character XOR key, cycled by position
      c = m % 5 == 0 ? 24 : m % 5 == 1 ? 77 : m % 5 == 2 ? 88 : m % 5 == 3 ? 127 : 98;
      // Example: position 4 gives 4 % 5 = 4, so key 98; XOR is its own inverse.
      data[m] = (char)(c ^ data[m]);
    }
    return new String(data);
  }
}
