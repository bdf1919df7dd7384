/*
 * Supplies property metadata to its BasicBeanInfo superclass: the constructor resolves and caches
 * the described class, stores six property rows in r, then stores per-property value lists in q.
 * All names and labels pass through unscramble first.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class ColumnLayoutBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public ColumnLayoutBeanInfo() {
    t = ((beanClass==null)?(beanClass = ColumnLayoutBeanInfo.classForName(unscramble(""))):beanClass);
    String[][] properties = {
{unscramble(""),Res.bundle.getString(341),"", ""},
{unscramble(""),Res.bundle.getString(342),"", ""},
{unscramble(""),Res.bundle.getString(343),"", ""},
{unscramble(""),Res.bundle.getString(344),"", ""},
{unscramble(""),Res.bundle.getString(345),"", ""},
{unscramble(""),Res.bundle.getString(346),"", ""}
};
        r = properties;
    // Each entry is a scrambled property name plus a flat array of three triples (string, Integer
    // 0, 1 or 2, string), so element 3k+1 always holds the Integer k.
    Object[][] namedValues = {
{unscramble(""),new Object[] { unscramble(""), new Integer( 0), unscramble(""), unscramble(""), new Integer( 1), unscramble(""), unscramble(""), new Integer( 2), unscramble("")}},
{unscramble(""),new Object[] { unscramble(""), new Integer( 0), unscramble(""), unscramble(""), new Integer( 1), unscramble(""), unscramble(""), new Integer( 2), unscramble("")}}
};
        q = namedValues;
    
  }
  static Class classForName(String string) {
    try {
      return Class.forName(string);
    }
    catch(ClassNotFoundException e){
      // Wraps the checked exception in an unchecked error with the same message, so the
      // constructor needs no throws clause.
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
        case 0: key = 73; break;
        case 1: key = 40; break;
        case 2: key = 118; break;
        case 3: key = 102; break;
        default: key = 111; break;
      }
      chars[i] ^= (char) key;
    }
    return new String(chars);
  }
}
