/*
 * Supplies property metadata to its BasicBeanInfo superclass: the constructor resolves the
 * described class once into static beanClass, then stores fourteen property rows in r, each
 * starting with a scrambled name and a description read from Res.bundle by numeric key.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBEventMonitorBeanInfo extends BasicBeanInfo implements Serializable {
  static Class beanClass;
  public DBEventMonitorBeanInfo() {
    t = ((beanClass==null)?(beanClass = DBEventMonitorBeanInfo.classForName(unscramble(""))):beanClass);
    // One row has six entries, with null in the fifth position and a scrambled string in the
    // sixth; the rest have four.
    String[][] properties = {
{unscramble(""),Res.bundle.getString(245),"", ""},
{unscramble(""),Res.bundle.getString(247),"", ""},
{unscramble(""),Res.bundle.getString(248),"", ""},
{unscramble(""),Res.bundle.getString(249),"", ""},
{unscramble(""),Res.bundle.getString(250),"", ""},
{unscramble(""),Res.bundle.getString(251),"", "",null,unscramble("")},
{unscramble(""),Res.bundle.getString(252),"", ""},
{unscramble(""),Res.bundle.getString(253),"", ""},
{unscramble(""),Res.bundle.getString(254),"", ""},
{unscramble(""),Res.bundle.getString(255),"", ""},
{unscramble(""),Res.bundle.getString(256),"", ""},
{unscramble(""),Res.bundle.getString(257),"", ""},
{unscramble(""),Res.bundle.getString(258),"", ""},
{unscramble(""),Res.bundle.getString(259),"", ""}
};
        r = properties;
    
  }
  static Class classForName(String string) {
    try {
      return Class.forName(string);
    }
    catch(ClassNotFoundException e){
      // A missing class surfaces as NoClassDefFoundError carrying the original message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  // XORs each character with a repeating five-value key
  private static String unscramble(String s){
    char[] chars = s.toCharArray();
    int n=chars.length;
    // The key index cycles 0 to 4, e.g. i = 7 gives 7 % 5 = 2 and takes the third key.
    for(int i=0;i<n;i++) {
      int key;
      switch (i % 5) {
        case 0: key = 25; break;
        case 1: key = 16; break;
        case 2: key = 17; break;
        case 3: key = 126; break;
        default: key = 30; break;
      }
      chars[i] ^= (char) key;
    }
    return new String(chars);
  }
}
