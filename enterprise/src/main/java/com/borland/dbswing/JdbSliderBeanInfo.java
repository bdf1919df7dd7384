/*
 * Supplies bean metadata for a slider component in the same way: the constructor fills fields
 * inherited from BasicBeanInfo. The described class is resolved by name on first use and kept in a
 * static field. The constructor then builds a flag row and a table whose rows mix decoded strings
 * with text fetched from Res.bundle by number. The private decodeString here uses its own mask
 * cycle, so its strings are not interchangeable with those of the sibling classes.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbSliderBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Null until the first instance is built; after that every instance skips the class lookup.
   */
  static Class beanClass;

  public JdbSliderBeanInfo() {
    t= beanClass == null ? (beanClass= classForName(decodeString(""))) : beanClass;
    e=new Object[][] {{ decodeString ( "" ),Boolean.FALSE},};
    // Rows follow the pattern decoded string, Res.bundle text, two empty strings. Longer rows add
    // decoded strings at fixed slots, and null keeps the earlier slots empty.
    r=new String[][] {
      {decodeString(""),Res.bundle.getString(312),"",""},
      {decodeString(""),Res.bundle.getString(317),"",""},
      {decodeString(""),Res.bundle.getString(318),"",""},
      {decodeString(""),Res.bundle.getString(319),"",""},
      {decodeString(""),Res.bundle.getString(321),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(330),"",""},
      {decodeString(""),Res.bundle.getString(309),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(310),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(311),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(313),"",""},
      {decodeString(""),Res.bundle.getString(315),"","",decodeString(""),decodeString("")},
      {decodeString(""),Res.bundle.getString(316),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(322),"",""},
      {decodeString(""),Res.bundle.getString(323),"",""},
      {decodeString(""),Res.bundle.getString(325),"",""},
      {decodeString(""),Res.bundle.getString(326),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(327),"",""},
      {decodeString(""),Res.bundle.getString(328),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(329),"",""},
      {decodeString(""),Res.bundle.getString(177),"",""},
      {decodeString(""),Res.bundle.getString(178),"",""},
      {decodeString(""),Res.bundle.getString(180),"",""},
      {decodeString(""),Res.bundle.getString(181),"",""},
      {decodeString(""),Res.bundle.getString(182),"",""},
      {decodeString(""),Res.bundle.getString(183),"",""},
      {decodeString(""),Res.bundle.getString(324),"","",null,decodeString("")},
      {decodeString(""),Res.bundle.getString(184),"","",decodeString("")},
      {decodeString(""),Res.bundle.getString(185),"",""},
      {decodeString(""),Res.bundle.getString(186),"",""},
      {decodeString(""),Res.bundle.getString(187),"",""},
      {decodeString(""),Res.bundle.getString(188),"",""},
      {decodeString(""),Res.bundle.getString(189),"",""},
      {decodeString(""),Res.bundle.getString(174),"","",null,decodeString(""),decodeString("")},
      {decodeString(""),Res.bundle.getString(331),"","",decodeString("")},
      {decodeString(""),Res.bundle.getString(332),"",""},
      {decodeString(""),Res.bundle.getString(282),"","",decodeString("")},
    };
  }
  /**
   * Rethrows a failed lookup as NoClassDefFoundError so that the constructor declares no checked
   * exception.
   */
  static Class classForName(String className) {try {return Class.forName(className);}
    catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}}
  // XORs each char with a key picked by its position modulo 5
  private static String decodeString(String key) {
    char[] chars= key.toCharArray();
    int    size=   chars.length;
    for (int i= 0; i < size; i++) {
      int mask;
      // The mask cycle is 112, 98, 38, 58, 64 and restarts every five chars.
      switch (i % 5) {
        case 0:  mask= 112; break;
        case 1:  mask= 98;  break;
        case 2:  mask= 38;  break;
        case 3:  mask= 58;  break;
        default: mask= 64;  break;
      }
      // Example: 'A' (65) at position 0 becomes 65 ^ 112 = 49, which is '1'. Applying the same
      // mask again restores 65.
      chars[i]= (char)(chars[i] ^ mask);
    }
    // Built from the rewritten copy, so each call returns a new String.
    return new String(chars);
  }
}
