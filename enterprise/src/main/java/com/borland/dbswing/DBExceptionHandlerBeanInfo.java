/*
 * Supplies property metadata to its BasicBeanInfo superclass: the constructor resolves the
 * described class, reusing static beanClass after the first lookup, and stores six property rows
 * in r with descriptions read from Res.bundle by numeric key.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBExceptionHandlerBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public DBExceptionHandlerBeanInfo() {
    // The conditional both assigns and yields the cached class, so t receives the same Class on
    // every construction.
    t = ((beanClass==null)?(beanClass = DBExceptionHandlerBeanInfo.classForName(unscramble(""))):beanClass);
    String[][] properties = {
{unscramble(""),Res.bundle.getString(270),"", ""},
{unscramble(""),Res.bundle.getString(271),"", ""},
{unscramble(""),Res.bundle.getString(262),"", ""},
{unscramble(""),Res.bundle.getString(263),"", ""},
{unscramble(""),Res.bundle.getString(272),"", ""},
{unscramble(""),Res.bundle.getString(273),"", ""}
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
    // Each character is transformed independently of its neighbours.
    for(int i=0;i<n;i++) {
      int key;
      switch (i % 5) {
        case 0: key = 24; break;
        case 1: key = 13; break;
        case 2: key = 18; break;
        case 3: key = 114; break;
        default: key = 33; break;
      }
      chars[i] ^= (char) key;
    }
    return new String(chars);
  }
}
