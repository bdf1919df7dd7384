/*
 * Builds the descriptor tables kept in the fields inherited from BasicBeanInfo for a text pane
 * component. The constructor loads a class by name, caches it in the static beanClass, and then
 * fills two tables: a single-row Object table and a String table. Each row of the String table
 * starts with a name passed through decryptString and text looked up in Res.bundle by number.
 * Every name goes through decryptString before use, and loadClass turns a missing class into an
 * Error.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbTextPaneBeanInfo extends com.borland.jb.util.BasicBeanInfo implements Serializable {
  /**
   * Shared by all instances and filled on the first construction, so Class.forName runs only while
   * it is still null.
   */
  static Class beanClass;

  public JdbTextPaneBeanInfo() {
    super();
    // The assignment inside the conditional both stores the loaded class in beanClass and yields
    // it for t. If the class cannot be found, the NoClassDefFoundError from loadClass escapes and
    // the constructor fails before any table is built.
    t = beanClass == null?(beanClass = loadClass(decryptString(""))):beanClass;
    // The single row pairs a name with Boolean.FALSE.
    e = (new Object[][] {
      { decryptString(""), Boolean.FALSE }
    }
    );
    // Rows have different lengths: most have four entries, and some add a fifth (often null), a
    // sixth or a seventh. Any positional reading of this table must therefore check each row's
    // length before indexing past the fourth entry.
    r = (new String[][] {
      { decryptString(""), Res.bundle.getString(312), "", "" }
      , { decryptString(""), Res.bundle.getString(317), "", "" }
      , { decryptString(""), Res.bundle.getString(318), "", "" }
      , { decryptString(""), Res.bundle.getString(319), "", "" }
      , { decryptString(""), Res.bundle.getString(321), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(330), "", "" }
      , { decryptString(""), Res.bundle.getString(309), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(310), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(311), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(313), "", "" }
      , { decryptString(""), Res.bundle.getString(315), "", "",
           decryptString(""),
           decryptString("") }
      , { decryptString(""), Res.bundle.getString(316), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(322), "", "" }
      , { decryptString(""), Res.bundle.getString(323), "", "" }
      , { decryptString(""), Res.bundle.getString(325), "", "" }
      , { decryptString(""), Res.bundle.getString(326), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(327), "", "" }
      , { decryptString(""), Res.bundle.getString(328), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(329), "", "" }
      , { decryptString(""), Res.bundle.getString(117), "", "", null, decryptString(""), decryptString("") }
      , { decryptString(""), Res.bundle.getString(118), "", "" }
      , { decryptString(""), Res.bundle.getString(119), "", "" }
      , { decryptString(""), Res.bundle.getString(122), "", "" }
      , { decryptString(""), Res.bundle.getString(123), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(124), "", "" }
      , { decryptString(""), Res.bundle.getString(126), "", "" }
      , { decryptString(""), Res.bundle.getString(129), "", "", null, decryptString(""), decryptString("") }
      , { decryptString(""), Res.bundle.getString(130), "", "", null, decryptString(""), decryptString("") }
      , { decryptString(""), Res.bundle.getString(95), "", "" }
      , { decryptString(""), Res.bundle.getString(134), "", "" }
      , { decryptString(""), Res.bundle.getString(135), "", "" }
      , { decryptString(""), Res.bundle.getString(136), "", "" }
      , { decryptString(""), Res.bundle.getString(137), "", "" }
      , { decryptString(""), Res.bundle.getString(103), "", "" }
      , { decryptString(""), Res.bundle.getString(128), "", "", null, decryptString(""), decryptString("") }
      , { decryptString(""), Res.bundle.getString(138), "", "", null, decryptString(""), decryptString("") }
      , { decryptString(""), Res.bundle.getString(331), "", "", decryptString("") }
      , { decryptString(""), Res.bundle.getString(332), "", "" }
      , { decryptString(""), Res.bundle.getString(289), "", "" }
      , { decryptString(""), Res.bundle.getString(290), "", "" }
      , { decryptString(""), Res.bundle.getString(291), "", "" }
      , { decryptString(""), Res.bundle.getString(287), "", "" }
      , { decryptString(""), Res.bundle.getString(288), "", "" }
      , { decryptString(""), Res.bundle.getString(293), "", "" }
      , { decryptString(""), Res.bundle.getString(294), "", "" }
      , { decryptString(""), Res.bundle.getString(295), "", "" }
      , { decryptString(""), Res.bundle.getString(296), "", "" }
    }
    );
  }

  /**
   * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error that
   * keeps the original message, so the constructor need not declare or catch it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  // XORs each character with a key cycling over five values
  private static String decryptString(String src) {
    // Works on a copy of the characters, so the argument string is left unchanged.
    char[] rv = src.toCharArray();
    int len = rv.length;

    // All the work happens in the loop's update clause, and the body is empty. Position i selects
    // key i % 5: index 0 uses 13, and index 6 gives 6 % 5 = 1, so it uses 84. For example, 'A'
    // (65) at index 0 becomes 65 ^ 13 = 76. Applying the same function twice restores the input,
    // since XOR with the same key cancels out.
    for(int i = 0; i < len; rv[i] = (char)(rv[i] ^ (i % 5 == 0?13:(i % 5 == 1?84:(i % 5 == 2?30:(i % 5 == 3?127:52))))), ++i) {
      ;
    }

    return new String(rv);
  }
}
