/*
 * Builds the descriptor tables kept in the fields inherited from BasicBeanInfo for a toggle button
 * component. It follows the same steps as the text pane version. The constructor loads and caches
 * a class by name, sets a one-row Object table, and fills a String table whose rows start with a
 * transformed name and text from Res.bundle. The String table has different rows, and
 * decryptString uses a different five-value key.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbToggleButtonBeanInfo extends com.borland.jb.util.BasicBeanInfo implements Serializable {
  /**
   * Static cache of the loaded class. It is filled on the first construction and reused by every
   * later instance.
   */
  static Class beanClass;

  public JdbToggleButtonBeanInfo() {
    super();
    // Calls loadClass only while beanClass is null. A missing class raises NoClassDefFoundError
    // out of the constructor.
    t = beanClass == null?(beanClass = loadClass(decryptString(""))):beanClass;
    // The single row pairs a name with Boolean.FALSE.
    e = (new Object[][] {
      { decryptString(""), Boolean.FALSE }
    }
    );
    // Row lengths vary from four to eight entries, and some rows place null in the fifth or sixth
    // slot before a later value. Code that reads this table by position must allow for these short
    // and long rows.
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
      , { decryptString(""), Res.bundle.getString(85), "", "" }
      , { decryptString(""), Res.bundle.getString(314), "", "" }
      , { decryptString(""), Res.bundle.getString(86), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(89), "", "" }
      , { decryptString(""), Res.bundle.getString(90), "", "" }
      , { decryptString(""), Res.bundle.getString(91), "", "" }
      , { decryptString(""), Res.bundle.getString(92), "", "",
           decryptString("") }
      , { decryptString(""), Res.bundle.getString(93), "", "",
           decryptString("") }
      , { decryptString(""), Res.bundle.getString(94), "", "" }
      , { decryptString(""), Res.bundle.getString(95), "", "" }
      , { decryptString(""), Res.bundle.getString(96), "", "",
           decryptString(""), null
           , null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(324), "", "", null, decryptString("") }
      , { decryptString(""), Res.bundle.getString(97), "", "" }
      , { decryptString(""), Res.bundle.getString(98), "", "" }
      , { decryptString(""), Res.bundle.getString(99), "", "" }
      , { decryptString(""), Res.bundle.getString(100), "", "" }
      , { decryptString(""), Res.bundle.getString(101), "", "" }
      , { decryptString(""), Res.bundle.getString(102), "", "" }
      , { decryptString(""), Res.bundle.getString(103), "", "" }
      , { decryptString(""), Res.bundle.getString(104), "", "",
           decryptString("") }
      , { decryptString(""), Res.bundle.getString(105), "", "",
           decryptString("") }
      , { decryptString(""), Res.bundle.getString(331), "", "", decryptString("") }
      , { decryptString(""), Res.bundle.getString(332), "", "" }
      , { decryptString(""), Res.bundle.getString(283), "", "" }
      , { decryptString(""), Res.bundle.getString(110), "", "" }
      , { decryptString(""), Res.bundle.getString(282), "", "",
           decryptString("") }
      , { decryptString(""), Res.bundle.getString(284), "", "" }
    }
    );
  }

  /**
   * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message, so callers need
   * no checked-exception handling.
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
    // Copies the characters, so the XOR below never touches the caller's string.
    char[] rv = src.toCharArray();
    int len = rv.length;

    // The update clause XORs each character and then advances i, and the loop body is empty. The
    // key depends on i % 5: index 4 uses 17, and index 7 gives 7 % 5 = 2, so it uses 98. For
    // example, 'A' (65) at index 0 becomes 65 ^ 110 = 47. Running the function on its own output
    // restores the original text.
    for(int i = 0; i < len; rv[i] = (char)(rv[i] ^ (i % 5 == 0?110:(i % 5 == 1?84:(i % 5 == 2?98:(i % 5 == 3?65:17))))), ++i) {
      ;
    }

    // Builds a new String from the transformed array, with the same length as the input.
    return new String(rv);
  }
}
