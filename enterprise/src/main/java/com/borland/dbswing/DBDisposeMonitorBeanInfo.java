/*
 * Supplies property metadata to its BasicBeanInfo superclass: the constructor looks up the
 * described class through classForName, caching it in static beanClass, then stores four property
 * rows in r, each a scrambled name, a Res.bundle description and two empty strings.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBDisposeMonitorBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public DBDisposeMonitorBeanInfo() {
    t = ((beanClass==null)?(beanClass = DBDisposeMonitorBeanInfo.classForName(unscramble(""))):beanClass);
    String[][] properties = {
{unscramble(""),Res.bundle.getString(262),"", ""},
{unscramble(""),Res.bundle.getString(263),"", ""},
{unscramble(""),Res.bundle.getString(245),"", ""},
{unscramble(""),Res.bundle.getString(261),"", ""}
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
    // Applying this routine twice restores the input, since XOR with the same key at the same
    // position cancels out.
    char[] chars = s.toCharArray();
    int n=chars.length;
    for(int i=0;i<n;i++) {
      int key;
      switch (i % 5) {
        case 0: key = 107; break;
        case 1: key = 19; break;
        case 2: key = 57; break;
        case 3: key = 114; break;
        default: key = 121; break;
      }
      chars[i] ^= (char) key;
    }
    return new String(chars);
  }
}
