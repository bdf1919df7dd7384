/*
 * Supplies property metadata to its BasicBeanInfo superclass: the constructor resolves the
 * described class, then stores two property rows in the inherited field r. Names pass through
 * unscramble before use, and each description is read from Res.bundle by numeric key.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class BorderIconBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public BorderIconBeanInfo() {
    // The lookup runs only while static beanClass is null; later instances reuse the cached Class.
    t = ((beanClass==null)?(beanClass = BorderIconBeanInfo.classForName(unscramble(""))):beanClass);
    String[][] properties = {
{unscramble(""),Res.bundle.getString(279),"", ""},
{unscramble(""),Res.bundle.getString(280),"", ""}
};
        r = properties;
    
  }
  static Class classForName(String string) {
    try {
      return Class.forName(string);
    }
    catch(ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  // XORs each character with a repeating five-value key
  private static String unscramble(String s){
    char[] chars = s.toCharArray();
    int n=chars.length;
    for(int i=0;i<n;i++) {
      int key;
      switch (i % 5) {
        case 0: key = 6; break;
        case 1: key = 104; break;
        case 2: key = 74; break;
        case 3: key = 88; break;
        default: key = 119; break;
      }
      chars[i] ^= (char) key;
    }
    return new String(chars);
  }
}
