/*
 * Supplies property metadata to its BasicBeanInfo superclass: the constructor resolves and caches
 * the described class, then stores four property rows in r, each naming a property in scrambled
 * form with a description from Res.bundle.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBListDataBinderBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public DBListDataBinderBeanInfo() {
    t = ((beanClass==null)?(beanClass = DBListDataBinderBeanInfo.classForName(unscramble(""))):beanClass);
    // The first and last rows add a fifth scrambled entry; the middle two have four.
    String[][] properties = {
{unscramble(""),Res.bundle.getString(331),"", "",unscramble("")},
{unscramble(""),Res.bundle.getString(332),"", ""},
{unscramble(""),Res.bundle.getString(300),"", ""},
{unscramble(""),Res.bundle.getString(282),"", "",unscramble("")}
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
    // Position i uses the key chosen by i % 5, e.g. i = 6 gives 6 % 5 = 1 and takes the second
    // key.
    char[] chars = s.toCharArray();
    int n=chars.length;
    for(int i=0;i<n;i++) {
      int key;
      switch (i % 5) {
        case 0: key = 46; break;
        case 1: key = 71; break;
        case 2: key = 35; break;
        case 3: key = 45; break;
        default: key = 11; break;
      }
      chars[i] ^= (char) key;
    }
    return new String(chars);
  }
}
