/*
 * Builds the descriptor tables for one component class in the constructor. It resolves a class by
 * name, caches it in the static field, and fills the inherited fields t, e and r. Every literal
 * name in the tables first passes through unscramble, and each descriptive text is fetched from
 * Res.bundle by integer index. Within this class both static helpers are called only from the
 * constructor, so all three fields are set once an instance exists.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbEditorPaneBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Shared by all instances and null until the first constructor call resolves it; later instances
   * reuse the same Class object instead of calling Class.forName again.
   */
  static Class cachedClass;

  public JdbEditorPaneBeanInfo() {
    // When the cache is empty, the assignment inside the conditional both stores and yields the
    // resolved class, so t and cachedClass hold the same object. A failed lookup throws from
    // class$, and the constructor does not complete.
    this.t = (cachedClass == null ? (cachedClass = class$(unscramble("")))
        : cachedClass);

    // A single row pairing a name with Boolean.FALSE.
    this.e = new Object[][] { { unscramble(""), Boolean.FALSE } };

    // Each row starts with a name and a localized text, and most end with two empty strings.
    // Longer rows add a null or further names, where a null keeps the later entries in their
    // positions. The first nineteen rows match those that open the tables in JdbLabelBeanInfo and
    // JdbListBeanInfo.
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
        { unscramble(""), Res.bundle.getString(117), "", "", null, unscramble(""), unscramble("") },
        { unscramble(""), Res.bundle.getString(118), "", "" }, { unscramble(""), Res.bundle.getString(119), "", "" },
        { unscramble(""), Res.bundle.getString(122), "", "" },
        { unscramble(""), Res.bundle.getString(123), "", "", null, unscramble("") },
        { unscramble(""), Res.bundle.getString(124), "", "" }, { unscramble(""), Res.bundle.getString(126), "", "" },
        { unscramble(""), Res.bundle.getString(129), "", "", null, unscramble(""), unscramble("") },
        { unscramble(""), Res.bundle.getString(130), "", "", null, unscramble(""), unscramble("") },
        { unscramble(""), Res.bundle.getString(95), "", "" }, { unscramble(""), Res.bundle.getString(134), "", "" },
        { unscramble(""), Res.bundle.getString(135), "", "" }, { unscramble(""), Res.bundle.getString(136), "", "" },
        { unscramble(""), Res.bundle.getString(137), "", "" },
        { unscramble(""), Res.bundle.getString(103), "", "" },
        { unscramble(""), Res.bundle.getString(121), "", "", null, unscramble(""), unscramble("") },
        { unscramble(""), Res.bundle.getString(125), "", "", null, unscramble(""), unscramble("") },
        { unscramble(""), Res.bundle.getString(331), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(332), "", "" }, { unscramble(""), Res.bundle.getString(289), "", "" },
        { unscramble(""), Res.bundle.getString(290), "", "" }, { unscramble(""), Res.bundle.getString(291), "", "" },
        { unscramble(""), Res.bundle.getString(287), "", "" }, { unscramble(""), Res.bundle.getString(288), "", "" },
        { unscramble(""), Res.bundle.getString(293), "", "" }, { unscramble(""), Res.bundle.getString(294), "", "" },
        { unscramble(""), Res.bundle.getString(295), "", "" },
        { unscramble(""), Res.bundle.getString(296), "", "" },
        { unscramble(""), Res.bundle.getString(297), "", "", unscramble("") },
        { unscramble(""), Res.bundle.getString(131), "", "" },
        { unscramble(""), Res.bundle.getString(299), "", "" }, { unscramble(""), Res.bundle.getString(298), "", "" } };
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so the constructor can call it without a throws clause.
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
    // toCharArray returns a new array, so the in-place XOR below never touches the argument
    // string.
    char[] chars = text.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      // The key repeats every five characters: for index 7, 7 % 5 = 2 selects key 26, and index 12
      // selects it again.
      switch (i % 5) {
        case 0:
          key = 53;
          break;
        case 1:
          key = 7;
          break;
        case 2:
          key = 26;
          break;
        case 3:
          key = 71;
          break;
        default:
          key = 100;
          break;
      }
      // XOR with the same key undoes itself, for example 65 ^ 53 = 116 and 116 ^ 53 = 65. Every
      // key is below 128, so the result stays within char range and the cast loses nothing.
      chars[i] = ((char) (chars[i] ^ key));
    }
    return new String(chars);
  }
}
