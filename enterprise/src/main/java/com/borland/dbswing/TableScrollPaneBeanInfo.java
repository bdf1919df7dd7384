/*
 * Builds, in its constructor, the fixed tables that the inherited BasicBeanInfo members t, e, r
 * and q hold for one bean class. That class is looked up by name once and cached in a static
 * field. The rows are literal data, and most of their descriptive texts are fetched from
 * Res.bundle by integer index. This class sets the tables only during construction.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class TableScrollPaneBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Shared by all instances; it stays null until the first constructor run resolves it through
   * class$.
   */
  static Class beanClass;

  public TableScrollPaneBeanInfo() {
    // The assignment inside the conditional caches the lookup, so Class.forName runs only while
    // beanClass is still null. A failed lookup leaves the constructor as NoClassDefFoundError.
    t = beanClass == null ? beanClass = class$(decryptString("")) :
        beanClass;
    // Two rows, each pairing a decoded string key with a value: a Boolean in the first row and a
    // decoded string in the second.
    e = (new Object[][] {
        {
        decryptString(""), Boolean.TRUE}
        ,
        {
        decryptString(""), decryptString(""
    )}    });
    // Thirty-one rows of strings. Each row starts with a decoded name and a text, followed by two
    // empty strings; the text comes from Res.bundle.getString in every row but one. Longer rows
    // put null or a decoded string in the fifth slot and one or two decoded strings after it, so
    // row length varies between four and seven.
    r = (new String[][] {
        {
        decryptString(""), Res.bundle.getString(335), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(338), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(334), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(337), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(336), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(339), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(340), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(333), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(312), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(305), "", "", null,
        decryptString(""), decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(306), "", "", null,
        decryptString(""), decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(307), "", "", null,
        decryptString(""), decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(317), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(318), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(319), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(321), "", "", null,
        decryptString(""), decryptString("")}
        ,
        {
        decryptString(""), decryptString(""), "", "", null,
        decryptString(""), decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(330), "", "", null,
        decryptString(""), decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(309), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(310), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(311), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(313), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(315), "", "",
        decryptString(""), decryptString(""
    )}        ,
        {
        decryptString(""), Res.bundle.getString(316), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(322), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(323), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(325), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(326), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(327), "", ""}
        ,
        {
        decryptString(""), Res.bundle.getString(328), "", "", null,
        decryptString("")}
        ,
        {
        decryptString(""), Res.bundle.getString(329), "", "", null,
        decryptString(""), decryptString("")}
        ,
    }
        );
    // Two entries, each a decoded string followed by a nine-element array that interleaves decoded
    // strings with Integer values: 30 to 32 in the first entry and 20 to 22 in the second.
    q = (new Object[][] {
        {
        decryptString(""),
        new Object[] {
        decryptString(""), new Integer(30 ),
        decryptString(""), decryptString(""),
        new Integer(31), decryptString(""),
        decryptString(""), new Integer(32 ),
        decryptString("")}}
        ,
        {
        decryptString(""),
        new Object[] {
        decryptString(""), new Integer(20 ),
        decryptString(""), decryptString(""),
        new Integer(21), decryptString(""), decryptString(""),
        new Integer(22), decryptString("")}}
        ,
    }
        );
  }

  /**
   * Wraps Class.forName so the checked ClassNotFoundException becomes an unchecked
   * NoClassDefFoundError with the same message. This lets the constructor do the lookup inside an
   * expression without a try block.
   */
  static Class class$(String paramString) {
    try {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  // Decodes a string XOR-ed with a five-character repeating key.
  private static String decryptString(String s) {
    char[] ac = s.toCharArray();
    for (int i = 0, j = ac.length; i < j; i++) {
      // The key depends only on i % 5, so index 7 is XOR-ed with 5 (case 2). Because XOR undoes
      // itself, running the routine twice returns the original input.
      switch (i % 5) {
        case 0:
          ac[i] = (char) (ac[i] ^ 16);
          break;
        case 1:
          ac[i] = (char) (ac[i] ^ 35);
          break;
        case 2:
          ac[i] = (char) (ac[i] ^ 5);
          break;
        case 3:
          ac[i] = (char) (ac[i] ^ 106);
          break;
        default:
          ac[i] = (char) (ac[i] ^ 11);
      }
    }
    return new String(ac);
  }
}
