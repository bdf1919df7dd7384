/*
 * Builds a descriptor for a bean class by passing every class name and table string through
 * xorString and fetching the remaining strings by index from Res. The constructor resolves the
 * bean class once, caches it in a static field, then fills a table of string rows. One row also
 * carries the name of a second class, resolved and cached the same way. classForName reports a
 * missing class as an error rather than a checked exception.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class TabsetPanelBeanInfo extends BasicBeanInfo implements Serializable {

  /**
   * Static, so one lookup serves every instance; it stays null until the first constructor call
   * resolves it.
   */
  static Class beanClass;
  static Class editorClass;

  public TabsetPanelBeanInfo() {
    // The conditional assignment runs classForName only while the cache is still empty.
    t = beanClass != null ? beanClass : (beanClass = classForName(xorString("")));
    r = new String[][] {
      {xorString(""), Res.a.getString(84), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(187), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(88), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(91), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(93), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(94), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(95), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(98), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(101), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(107), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(109), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(113), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(188), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(189), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(124), xorString(""), xorString(""),
          (editorClass != null ? editorClass : (editorClass = classForName(xorString("")))).getName()},
      {xorString(""), Res.a.getString(125), xorString(""), xorString("")},
      {xorString(""), Res.a.getString(130), xorString(""), xorString("")},
    };
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message, so the
   * constructor needs no throws clause.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * The mask cycles every five characters, for example index 7 gives 7 % 5 = 2, mask 74. XOR
   * undoes itself, so applying this twice returns the input.
   */
  private static String xorString(String source) {
    char[] chars = source.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; ++i) {
      int mask;
      switch (i % 5) {
        case 0 : mask = 1; break;
        case 1 : mask = 82; break;
        case 2 : mask = 74; break;
        case 3 : mask = 3; break;
        default: mask = 23;
      }
      chars[i] ^= mask;
    }
    return new String(chars);
  }
}
