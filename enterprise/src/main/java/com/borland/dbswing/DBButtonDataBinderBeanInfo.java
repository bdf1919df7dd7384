/*
 * Supplies property metadata to its BasicBeanInfo superclass: on construction it resolves the
 * described class once, caching it in static beanClass, and stores six property rows in r.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBButtonDataBinderBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public DBButtonDataBinderBeanInfo() {
    t = ((beanClass==null)?(beanClass = DBButtonDataBinderBeanInfo.classForName(unscramble(""))):beanClass);
    // Rows hold a scrambled name, a Res.bundle description and two empty strings, and two rows add
    // a fifth scrambled entry, so rows differ in length.
    String[][] properties = {
{unscramble(""),Res.bundle.getString(281),"", ""},
{unscramble(""),Res.bundle.getString(331),"", "",unscramble("")},
{unscramble(""),Res.bundle.getString(332),"", ""},
{unscramble(""),Res.bundle.getString(283),"", ""},
{unscramble(""),Res.bundle.getString(282),"", "",unscramble("")},
{unscramble(""),Res.bundle.getString(284),"", ""}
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
    // Position i uses the key picked by i % 5, so indexes 0, 5 and 10 share one key.
    char[] chars = s.toCharArray();
    int n=chars.length;
    for(int i=0;i<n;i++) {
      int key;
      switch (i % 5) {
        case 0: key = 13; break;
        case 1: key = 15; break;
        case 2: key = 57; break;
        case 3: key = 73; break;
        default: key = 19; break;
      }
      chars[i] ^= (char) key;
    }
    return new String(chars);
  }
}
