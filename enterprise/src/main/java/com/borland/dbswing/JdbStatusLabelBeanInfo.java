/*
 * Supplies bean metadata for a status label component by filling fields inherited from
 * BasicBeanInfo when constructed. The described class is found by name once through classForName
 * and cached statically for later instances. The constructor then builds a flag row and a table of
 * rows, each made of a decoded string, Res.bundle text chosen by number and placeholder entries.
 * Its decodeString uses a mask cycle of its own.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbStatusLabelBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Cached across instances, so only a construction that sees null performs the lookup.
   */
  static Class beanClass;

  public JdbStatusLabelBeanInfo() {
    t= beanClass == null ? (beanClass= classForName(decodeString(""))) : beanClass;
    e=new Object[][] {{ decodeString ( "" ),Boolean.FALSE},};
    // Each row holds a decoded string, numbered Res.bundle text and two empty strings. Some rows
    // append decoded strings, with nulls padding the slots before them.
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
      {decodeString(""),Res.bundle.getString(89),"",""},
      {decodeString(""),Res.bundle.getString(111),"","",decodeString(""),null,null,decodeString("")},
      {decodeString(""),Res.bundle.getString(92),"","",decodeString("")},
      {decodeString(""),Res.bundle.getString(93),"","",decodeString("")},
      {decodeString(""),Res.bundle.getString(94),"",""},
      {decodeString(""),Res.bundle.getString(112),"",""},
      {decodeString(""),Res.bundle.getString(113),"",""},
      {decodeString(""),Res.bundle.getString(114),"",""},
      {decodeString(""),Res.bundle.getString(104),"","",decodeString("")},
      {decodeString(""),Res.bundle.getString(105),"","",decodeString("")},
      {decodeString(""),Res.bundle.getString(221),"",""},
      {decodeString(""),Res.bundle.getString(222),"",""},
      {decodeString(""),Res.bundle.getString(224),"",""},
      {decodeString(""),Res.bundle.getString(225),"",""},
    };
  }
  /**
   * A missing class becomes NoClassDefFoundError with the same message, so no throws clause is
   * needed.
   */
  static Class classForName(String className) {try {return Class.forName(className);}
    catch(ClassNotFoundException e) {throw new NoClassDefFoundError(e.getMessage());}}
  // XORs each char with a key picked by its position modulo 5
  private static String decodeString(String key) {
    char[] chars= key.toCharArray();
    int    size=   chars.length;
    for (int i= 0; i < size; i++) {
      int mask;
      // Masks cycle through 29, 5, 15, 104, 119, so index 7 uses 15, the mask for 7 % 5 = 2.
      switch (i % 5) {
        case 0:  mask= 29;  break;
        case 1:  mask= 5;   break;
        case 2:  mask= 15;  break;
        case 3:  mask= 104; break;
        default: mask= 119; break;
      }
      // Example: 'A' (65) at position 0 gives 65 ^ 29 = 92, which is a backslash. XOR again with
      // 29 returns 65.
      chars[i]= (char)(chars[i] ^ mask);
    }
    return new String(chars);
  }
}
