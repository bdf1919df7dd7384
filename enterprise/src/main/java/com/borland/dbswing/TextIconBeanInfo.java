/*
 * Fills the inherited BasicBeanInfo members t, e and r for one bean class in the constructor. It
 * resolves that class by name once and caches it in a static field, and it takes most row texts
 * from Res.bundle by integer index.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class TextIconBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;

  public TextIconBeanInfo() {
    t = beanClass == null ? beanClass = class$(decryptString("")) :
        beanClass;
    // A single row pairing a decoded key with Boolean.FALSE.
    e = (new Object[][] {
        {
        decryptString(""), Boolean.FALSE}    });
    // Ten rows, each a decoded name, a Res.bundle text and two empty strings. Some rows add either
    // null and a decoded string, or a lone decoded string, so rows hold four to six entries.
    r = (new String[][] {
        {
        decryptString(""), Res.bundle.getString(312), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(317), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(318), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(319), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(321), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(330), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(95), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(114), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(92), "", "",
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(104), "", "",
        decryptString("")}
        ,
    }
        );
  }

  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, so a missing class makes construction
   * fail with an unchecked error.
   */
  static Class class$(String paramString) {
    try {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  // Decodes a string XOR-ed with a five-character repeating key.
  private static String decryptString(String s) {
    char[] ac = s.toCharArray();
    for (int i = 0, j = ac.length; i < j; i++) {
      // Keys repeat every five characters, so index 5 reuses the case 0 key.
      switch (i % 5) {
        case 0:
          ac[i] = (char) (ac[i] ^ 69);
          break;
        case 1:
          ac[i] = (char) (ac[i] ^ 105);
          break;
        case 2:
          ac[i] = (char) (ac[i] ^ 17);
          break;
        case 3:
          ac[i] = (char) (ac[i] ^ 33);
          break;
        default:
          ac[i] = (char) (ac[i] ^ 111);
      }
    }
    return new String(ac);
  }
}
