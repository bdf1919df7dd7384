/*
 * Fills BeanInfo data for one class: the constructor resolves it through classForName and
 * xorDecode, puts it in t, and builds r from four rows using Res.bundle texts 3, 4, 16 and 18.
 */
package com.borland.internetbeans;

import com.borland.jb.util.BasicBeanInfo;

public class IxTableBeanInfo extends BasicBeanInfo {
  static Class beanClass;

  static Class classForName(String n) {
    try {
      return Class.forName(n);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public IxTableBeanInfo()
  {
    // The static cache means the lookup runs only while beanClass is still null.
    if (beanClass == null) beanClass = classForName(xorDecode(""));
    t = beanClass;
    r = new String[][] {
      {xorDecode(""), Res.bundle.getString(3), "", ""},
      {xorDecode(""), Res.bundle.getString(4), "", ""},
      {xorDecode(""), Res.bundle.getString(16), "", "", xorDecode("")},
      {xorDecode(""), Res.bundle.getString(18), "", ""},
    };
  }

  private static String xorDecode (String param) {
    char[] data = param.toCharArray();
    int c;
    int m;
    int size = data.length;
    for (m = 0; m < size; m++) {
      // five-character XOR key, cycled by position
      c = m % 5 == 0 ? 61 : m % 5 == 1 ? 36 : m % 5 == 2 ? 63 : m % 5 == 3 ? 98 : 7;
      // At position 6, 6 % 5 = 1 selects key 36; a second pass restores the input.
      data[m] = (char)(c ^ data[m]);
    }
    return new String(data);
  }
}
