/*
 * Describes one bean class by filling three inherited BasicBeanInfo fields in its constructor: t
 * gets the class itself, e gets one flagged entry, and r gets rows of decoded names and localized
 * texts. Every literal name goes through decodeString, and loadClass looks up the class only on
 * the first construction, after which the static beanClass field supplies it.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbNavComboBoxBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Shared by all instances; it stays null until the first constructor run resolves the class.
   */
  static Class beanClass;

  public JdbNavComboBoxBeanInfo() {
    // The assignment inside the conditional stores the loaded class, so later constructions skip
    // the lookup.
    t = beanClass != null ? beanClass : (beanClass = loadClass(decodeString("")));
    // A single row that pairs a decoded name with Boolean.FALSE.
    e = new Object[][] { { decodeString(""), Boolean.FALSE } };
    // Each row holds a decoded name, a text fetched from Res.bundle by numeric key, and two empty
    // strings; some rows add a fifth entry, null or decoded, and a decoded sixth.
    r = new String[][] { { decodeString(""), Res.bundle.getString(312), "", "" }, { decodeString(""), Res.bundle.getString(317), "", "" }, { decodeString(""), Res.bundle.getString(318), "", "" }, { decodeString(""), Res.bundle.getString(319), "", "" }, { decodeString(""), Res.bundle.getString(321), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(330), "", "" }, { decodeString(""), Res.bundle.getString(309), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(310), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(311), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(313), "", "" }, { decodeString(""), Res.bundle.getString(315), "", "", decodeString(""), decodeString("") }, { decodeString(""), Res.bundle.getString(316), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(322), "", "" },
        { decodeString(""), Res.bundle.getString(323), "", "" }, { decodeString(""), Res.bundle.getString(325), "", "" }, { decodeString(""), Res.bundle.getString(326), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(327), "", "" }, { decodeString(""), Res.bundle.getString(328), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(329), "", "" }, { decodeString(""), Res.bundle.getString(85), "", "" }, { decodeString(""), Res.bundle.getString(124), "", "" }, { decodeString(""), Res.bundle.getString(154), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(156), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(157), "", "" }, { decodeString(""), Res.bundle.getString(324), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(158), "", "", null, decodeString("") }, { decodeString(""), Res.bundle.getString(159), "", "", null, decodeString("") },
        { decodeString(""), Res.bundle.getString(160), "", "" }, { decodeString(""), Res.bundle.getString(161), "", "" }, { decodeString(""), Res.bundle.getString(331), "", "", decodeString("") }, { decodeString(""), Res.bundle.getString(332), "", "" },
        { decodeString(""), Res.bundle.getString(162), "", "" }, { decodeString(""), Res.bundle.getString(163), "", "" } };
  }

  static Class loadClass(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex) {
      // Rethrown as an Error so the constructor need not declare the checked exception; the
      // lookup's message is kept.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  private static String decodeString(String x) {
    char[] c = x.toCharArray();
    for (int i=0, n=c.length; i < n; i++)
    switch(i % 5) {
      case 0: c[i] = (char) (((int) c[i]) ^ 'W'); break;
      case 1: c[i] = (char) (((int) c[i]) ^ '\003'); break;
      case 2: c[i] = (char) (((int) c[i]) ^ '\007'); break;
      case 3: c[i] = (char) (((int) c[i]) ^ 'h'); break;
      default: c[i] = (char) (((int) c[i]) ^ 'j'); break;
    }
    return new String(c);
  }
}
