/*
 * Builds the property table for the grid control bean: the constructor fills the inherited fields
 * t, e and r from strings passed through decodeString, from text fetched by index from Res.a and,
 * in some rows, from the name of an editor class. Classes named by decoded strings are resolved
 * through loadClass. Each resolved class is kept in a static field, so later instances reuse it
 * instead of loading it again. loadClass and decodeString are static helpers that hold no state of
 * their own.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class GridControlBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Bean class shared across instances; it stays null until a constructor run loads it.
   */
  static Class cls;
  /**
   * Editor classes for the rows that carry a fifth element; each starts null, is filled by the
   * first constructor run that reaches it, and is reused after that.
   */
  static Class editorClassU;
  static Class editorClassV;
  static Class editorClassX;
  static Class editorClassY;

  /**
   * Every call builds new e and r arrays, but a class is looked up only while its static field is
   * still null.
   */
  public GridControlBeanInfo() {
    // Uses the cache-or-load pattern: the first run loads and stores the class, and later runs
    // take the stored one. A missing class raises NoClassDefFoundError from loadClass, which
    // aborts the constructor.
    t = (cls == null) ? (cls = loadClass(decodeString(
        ""))) : cls;
    // A single row that pairs a decoded name with Boolean.FALSE.
    e = new Object[][] {
        {decodeString(
            ""), Boolean.FALSE}
    };
    // Each row holds a decoded name, a text picked from Res.a by index, and two more decoded
    // strings. Four rows add a fifth element, the name of an editor class obtained through the
    // same cache-or-load pattern as the bean class. Rows keep the order of this array literal, so
    // inserting or moving one shifts the position of every row after it.
    r = new String[][] {
        {decodeString(
            ""), Res.a.getString(155),
         decodeString(
             ""),
         decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(82),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(83),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(84),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(156),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(157),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(158),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(86),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(87),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(159),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(88),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(89),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(90),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(91),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(94),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(95),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(96),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(160),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(161),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(162),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(221),
         decodeString(
             ""), decodeString(
             ""), (editorClassV = (editorClassV == null) ?
                   loadClass(decodeString(
                       ""))
                   : editorClassV)
            .getName()
        },
        {decodeString(
            ""), Res.a.
         getString(99),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(163),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(105),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(164),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(165),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(106),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(107),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(110),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(112),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(113),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(166),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(167),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(168),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(169),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(170),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(171),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(117),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(119),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(109),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(172),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(173),
         decodeString(
             ""), decodeString(
             ""), (editorClassU = (editorClassU == null) ?
                   loadClass(decodeString(
                       ""))
                   : editorClassU)
            .getName()
        },
        {decodeString(
            ""), Res.a.
         getString(124),
         decodeString(
             ""), decodeString(
             ""), (editorClassX = (editorClassX == null) ?
                   loadClass(decodeString(
                       ""))
                   : editorClassX)
            .getName()
        },
        {decodeString(
            ""), Res.a.
         getString(125),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(174),
         decodeString(
             ""), decodeString(
             "")},
        {decodeString(
            ""), Res.a.
         getString(221),
         decodeString(
             ""), decodeString(
             ""), (editorClassY = (editorClassY == null) ?
                   loadClass(decodeString(
                       ""))
                   : editorClassY)
            .getName()
        },
        {decodeString(
            ""), Res.a.
         getString(130),
         decodeString(
             ""), decodeString(
             "")},
    };
  }

  /**
   * Resolves a class by its fully qualified name with Class.forName, which uses the class loader
   * of this class.
   */
  static Class loadClass(String s1) {
    try {
      return Class.forName(s1);
    }
    catch (ClassNotFoundException classnotfoundexception) {
      // Rethrows the checked ClassNotFoundException as NoClassDefFoundError, an Error, so the
      // constructor needs no throws clause. The message is carried over, but the exception is not
      // attached as the cause.
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  /**
   * Decodes an obfuscated string by XOR-ing each char with a 5-value rotating key.
   */
  private static String decodeString(String s) {
    // Works on the copy returned by toCharArray, so the input string is left unchanged.
    char ac[] = s.toCharArray();
    // The XOR value depends only on each character's position, so the same input always yields the
    // same output.
    for (int i = 0, j = ac.length; i < j; i++) {
      // Picks the XOR value by i % 5, cycling through 28, 19, 38, 53 and 18. For example, index 7
      // gives 7 % 5 = 2, so that character is XOR-ed with 38. XOR is its own inverse, so passing
      // the result through again restores the input.
      ac[i] ^= ( ( (int)i %5) == 0 ? 28 : ( (int)i %5) == 1 ? 19 :
                ( (int)i %5) == 2 ? 38 : ( (int)i %5) == 3 ? 53 : 18);
    }

    return new String(ac);
  }

}
