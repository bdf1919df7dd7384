/*
 * Builds the bean description for one class by assigning inherited BasicBeanInfo fields in the
 * constructor: t receives the class, e a single entry paired with Boolean.FALSE, and r a table of
 * rows mixing decoded names with texts from Res.bundle. Each literal name is turned into its
 * runtime form by this file's own decodeString key, and the class lookup runs once per class load
 * because beanClass caches its result for every later instance.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbNavFieldBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Static cache for the resolved class; null until the first construction.
   */
  static Class beanClass;

  public JdbNavFieldBeanInfo() {
    // Only the first construction calls loadClass; the conditional assignment keeps the result for
    // later ones.
    t = beanClass != null ? beanClass : (beanClass = loadClass(decodeString("")));
    e = new Object[][] { { decodeString(""), Boolean.FALSE } };
    // Rows share a layout of decoded name, Res.bundle text and two empty strings, and some carry
    // extra entries: up to three more, each null or decoded, so a row may hold from four to seven
    // strings.
    r = new String[][] { { decodeString(""), Res.bundle.getString(312), "", "" }, { decodeString(""), Res.bundle.getString(317), "", "" }, { decodeString(""), Res.bundle.getString(318), "", "" }, { decodeString(""), Res.bundle.getString(319), "", "" }, { decodeString(""), Res.bundle.getString(321), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(330), "", "" }, { decodeString(""), Res.bundle.getString(309), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(310), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(311), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(313), "", "" }, { decodeString(""), Res.bundle.getString(315), "", "", decodeString(""), decodeString("") }, { decodeString(""), Res.bundle.getString(316), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(322), "", "" },
        { decodeString(""), Res.bundle.getString(323), "", "" }, { decodeString(""), Res.bundle.getString(325), "", "" }, { decodeString(""), Res.bundle.getString(326), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(327), "", "" }, { decodeString(""), Res.bundle.getString(328), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(329), "", "" }, { decodeString(""), Res.bundle.getString(117), "", "", null, decodeString(""), decodeString("") }, { decodeString(""), Res.bundle.getString(118), "", "" }, { decodeString(""), Res.bundle.getString(119), "", "" }, { decodeString(""), Res.bundle.getString(122), "", "" },
        { decodeString(""), Res.bundle.getString(123), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(124), "", "" }, { decodeString(""), Res.bundle.getString(126), "", "" }, { decodeString(""), Res.bundle.getString(129), "", "", null, decodeString(""), decodeString("") }, { decodeString(""), Res.bundle.getString(130), "", "", null, decodeString(""), decodeString("") },
        { decodeString(""), Res.bundle.getString(95), "", "" }, { decodeString(""), Res.bundle.getString(134), "", "" }, { decodeString(""), Res.bundle.getString(135), "", "" }, { decodeString(""), Res.bundle.getString(136), "", "" },
        { decodeString(""), Res.bundle.getString(137), "", "" }, { decodeString(""), Res.bundle.getString(103), "", "" }, { decodeString(""), Res.bundle.getString(120), "", "" }, { decodeString(""), Res.bundle.getString(92), "", "", decodeString("") }, { decodeString(""), Res.bundle.getString(133), "", "" }, { decodeString(""), Res.bundle.getString(331), "", "", decodeString("") }, { decodeString(""), Res.bundle.getString(332), "", "" },
        { decodeString(""), Res.bundle.getString(228), "", "" } };
  }

  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex) {
      // Turns the checked ClassNotFoundException into an unchecked Error with the same message, so
      // failure to find the class surfaces while the constructor runs.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private static String decodeString(String x) {
    char[] c = x.toCharArray();
    // The output keeps the input's length, since each character is replaced in place.
    for (int i=0, n=c.length; i < n; i++)
    switch(i % 5) {
      case 0: c[i] = (char) (((int) c[i]) ^ 'x'); break;
      case 1: c[i] = (char) (((int) c[i]) ^ '&'); break;
      case 2: c[i] = (char) (((int) c[i]) ^ '\r'); break;
      case 3: c[i] = (char) (((int) c[i]) ^ '8'); break;
      default: c[i] = (char) (((int) c[i]) ^ '\033'); break;
    }
    return new String(c);
  }
}
