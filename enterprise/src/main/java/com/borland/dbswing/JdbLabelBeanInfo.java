/*
 * Builds descriptor tables for another component class in the same way as JdbEditorPaneBeanInfo:
 * the constructor resolves and caches a class by name and fills the inherited fields t, e and r.
 * Names pass through this class's own unscramble, whose key differs from the one in the other
 * BeanInfo classes, so strings scrambled for one class cannot be unscrambled by another.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbLabelBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Null until the first instance is built; afterwards every constructor call reuses it instead of
   * calling Class.forName.
   */
  static Class cachedClass;

  public JdbLabelBeanInfo() {
    // Stores and returns the class in one expression, so cachedClass and t agree after the first
    // call.
    this.t = (cachedClass == null ? (cachedClass = class$(unscramble(""))) : cachedClass);

    this.e = new Object[][] { { unscramble(""), Boolean.FALSE } };

    // The first nineteen rows repeat the shared rows of the sibling classes. Rows of five, six or
    // eight entries place extra names after the two empty strings, and nulls hold the gaps between
    // those names.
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
        { unscramble(""), Res.bundle.getString(89), "", "" },
        { unscramble(""), Res.bundle.getString(111), "", "", unscramble(""), null, null, unscramble("") },
        { unscramble(""), Res.bundle.getString(92), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(93), "", "", unscramble("") }, { unscramble(""), Res.bundle.getString(94), "", "" },
        { unscramble(""), Res.bundle.getString(112), "", "" }, { unscramble(""), Res.bundle.getString(113), "", "" },
        { unscramble(""), Res.bundle.getString(114), "", "" },
        { unscramble(""), Res.bundle.getString(104), "", "", unscramble("") }, { unscramble(""), Res.bundle.getString(105), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(331), "", "", unscramble("") }, { unscramble(""), Res.bundle.getString(115), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(332), "", "" },
        { unscramble(""), Res.bundle.getString(110), "", "" }, { unscramble(""), Res.bundle.getString(116), "", "" } };
  }

  /**
   * Wraps the checked lookup failure in NoClassDefFoundError so the constructor needs no throws
   * clause.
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
      // The key cycles with period five: index 5 gives 5 % 5 = 0 and selects 63, the same key as
      // index 0.
      switch (i % 5) {
        case 0:
          key = 63;
          break;
        case 1:
          key = 31;
          break;
        case 2:
          key = 70;
          break;
        case 3:
          key = 38;
          break;
        default:
          key = 5;
          break;
      }
      // Applying the same key twice restores each char. Keys stay below 128, so the cast back to
      // char keeps every bit.
      chars[i] = ((char) (chars[i] ^ key));
    }
    return new String(chars);
  }
}
