/*
 * Builds descriptor tables for a list component class in the same way as the other two BeanInfo
 * classes: the constructor resolves and caches a class by name, then fills the inherited fields t,
 * e and r from unscrambled names and Res.bundle texts. Its unscramble uses its own five-value key,
 * so only strings scrambled with that key come out readable.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbListBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Cached across instances, so Class.forName runs only while this field is still null.
   */
  static Class cachedClass;

  public JdbListBeanInfo() {
    // A lookup failure surfaces as NoClassDefFoundError from class$, leaving both cachedClass and
    // t unassigned.
    this.t = (cachedClass == null ? (cachedClass = class$(unscramble("")))
        : cachedClass);

    this.e = new Object[][] { { unscramble(""), Boolean.FALSE } };

    // The first nineteen rows are the shared set, and the remaining rows are specific to this
    // class. One row carries a null followed by three names, the longest row in this table.
    this.r = new String[][] { { unscramble(""), Res.bundle.getString(312), "", "" },
        { unscramble(""), Res.bundle.getString(317), "", "" }, { unscramble(""), Res.bundle.getString(318), "", "" },
        { unscramble(""), Res.bundle.getString(319), "", "" },
        { unscramble(""), Res.bundle.getString(321), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(330), "", "" },
        { unscramble(""), Res.bundle.getString(309), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(310), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(311), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(313), "", "" },
        { unscramble(""), Res.bundle.getString(315), "", "", unscramble(""), unscramble("") },
        { unscramble(""), Res.bundle.getString(316), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(322), "", "" },
        { unscramble(""), Res.bundle.getString(323), "", "" }, { unscramble(""), Res.bundle.getString(325), "", "" },
        { unscramble(""), Res.bundle.getString(326), "", "", null, unscramble("") }, { unscramble(""), Res.bundle.getString(327), "", "" },
        { unscramble(""), Res.bundle.getString(328), "", "", null, unscramble("") }, { unscramble(""), Res.bundle.getString(329), "", "" },
        { unscramble(""), Res.bundle.getString(164), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(165), "", "" },
        { unscramble(""), Res.bundle.getString(166), "", "" },
        { unscramble(""), Res.bundle.getString(324), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(167), "", "" }, { unscramble(""), Res.bundle.getString(170), "", "" },
        { unscramble(""), Res.bundle.getString(171), "", "" },
        { unscramble(""), Res.bundle.getString(172), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(173), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(175), "", "" },
        { unscramble(""), Res.bundle.getString(331), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(332), "", "" },
        { unscramble(""), Res.bundle.getString(282), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(176), "", "", null, unscramble(""), unscramble(""), unscramble("") },
        { unscramble(""), Res.bundle.getString(168), "", "" } };
  }

  /**
   * The caught exception's message is passed on unchanged, and only the exception type changes to
   * an unchecked error.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // Reverses the XOR scrambling of the stored strings (five-byte repeating key).
  private static String unscramble(String text) {
    char[] chars = text.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      // Picks the key by position modulo five: index 9 gives 9 % 5 = 4 and falls to the default
      // key 107.
      switch (i % 5) {
        case 0:
          key = 6;
          break;
        case 1:
          key = 32;
          break;
        case 2:
          key = 45;
          break;
        case 3:
          key = 87;
          break;
        default:
          key = 107;
          break;
      }
      // XOR is its own inverse, and with keys under 128 the cast to char drops no bits.
      chars[i] = ((char) (chars[i] ^ key));
    }
    return new String(chars);
  }
}
