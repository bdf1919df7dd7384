/*
 * Supplies property metadata to its BasicBeanInfo superclass: the constructor resolves the
 * described class once, caching it in static beanClass, then stores two property rows in r, the
 * first carrying a fifth scrambled entry.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBListModelBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public DBListModelBeanInfo() {
    t = ((beanClass==null)?(beanClass = DBListModelBeanInfo.classForName(unscramble(""))):beanClass);
    String[][] properties = {
{unscramble(""),Res.bundle.getString(331),"", "",unscramble("")},
{unscramble(""),Res.bundle.getString(332),"", ""}
};
        r = properties;
    
  }
  static Class classForName(String string) {
    try {
      return Class.forName(string);
    }
    catch(ClassNotFoundException e){
      // Turns the checked ClassNotFoundException into an unchecked error, keeping its message, so
      // the constructor declares no exceptions.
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
        case 0: key = 4; break;
        case 1: key = 23; break;
        case 2: key = 46; break;
        case 3: key = 12; break;
        default: key = 68; break;
      }
      chars[i] ^= (char) key;
    }
    // The result has the same length as the input.
    return new String(chars);
  }
}
