/*
 * Supplies bean metadata to BasicBeanInfo by filling its inherited fields in the constructor, with
 * classes loaded lazily and some text taken from Res.bundle.
 */
package com.borland.jbcl.util;

import java.io.Serializable;

public class LookAndFeelManagerBeanInfo extends com.borland.jb.util.BasicBeanInfo
    implements Serializable {
  static Class beanClass;
  static Class listenerClass;

  public LookAndFeelManagerBeanInfo() {
    // The class is looked up once and cached in a static field that later instances reuse.
    t = beanClass != null ? beanClass :
        (beanClass = classForName(decodeString("")));
    r = new String[][] {

        {decodeString(""),
         Res.bundle.getString(0),
         decodeString(""),
         decodeString(""),
         (listenerClass != null ? listenerClass : (listenerClass =
         classForName(decodeString("")))).getName()}
        ,
        {
        decodeString(""),
        Res.bundle.getString(1),
        decodeString(""),
        decodeString("")
    }
    };
  }


  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private static String decodeString(String s) {
    char[] c = s.toCharArray();
    int l = c.length;
    for (int i = 0; i < l; i++) {
      // XORs each character with a five-character key chosen by position modulo 5, so applying the
      // method twice returns the input.
      c[i] ^= (new char[] {'k', 15, 'i', 'H', 'p'}[i % 5]);
    }
    return new String(c);
  }

}
