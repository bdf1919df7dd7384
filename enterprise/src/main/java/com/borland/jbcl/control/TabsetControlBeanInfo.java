/*
 * Describes a bean to BasicBeanInfo by filling the inherited bean type, one attribute and
 * seventeen property descriptors in the constructor. Display texts come from Res.Application by
 * index, and every literal passes through decodeString. The bean class and one item class are
 * resolved through classForName at most once and cached in static fields that all instances share.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class TabsetControlBeanInfo extends BasicBeanInfo implements
    Serializable {
  static Class beanClass;

  static Class itemClass;

  public TabsetControlBeanInfo() {

    // The lookup runs only while the static cache is null; a missing class becomes
    // NoClassDefFoundError.
    beanType = beanClass == null ? (beanClass = classForName(decodeString("")))
        : beanClass;

    // One attribute pair: a decoded key with Boolean.FALSE as its value.
    beanAttributes = new Object[][] { { decodeString(""), Boolean.FALSE } };

    // Each row has four strings; only the row using text 124 adds a fifth, the name of the class
    // cached in itemClass.
    propertyDescriptors = new String[][] { { decodeString(""),
        Res.Application.getString(84), decodeString(""),
        decodeString("") },
        { decodeString(""), Res.Application.getString(187),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(88),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(91),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(93),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(94),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(95),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(98),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(101),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(107),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(109),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(113),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(188),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(189),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(124),
            decodeString(""), decodeString(""),
            (itemClass == null ? (itemClass = classForName(decodeString("")))
                : itemClass).getName() },
        { decodeString(""), Res.Application.getString(125),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(130),
            decodeString(""), decodeString("") } };
  }

  /**
   * Rethrows ClassNotFoundException as an unchecked NoClassDefFoundError that keeps the message,
   * so the ternary lookups in the constructor can call it inline.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * XORs each char with a key chosen by its position modulo 5, and the cycle repeats. XOR undoes
   * itself, so the same keys applied twice restore the input. Example: position 6 gives 6 % 5 = 1,
   * which selects key 126.
   */
  private static String decodeString(String s) {
    char chars[] = s.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      char c = chars[j];
      int k;
      switch (j % 5) {
        case 0:
          k = 21;
          break;

        case 1:
          k = 126;
          break;

        case 2:
          k = 61;
          break;

        case 3:
          k = 35;
          break;

        default:
          k = 19;
          break;
      }

      // All keys are below 128, so the cast back to char changes only the low seven bits.
      chars[j] = (char) (c ^ k);
    }

    return new String(chars);
  }
}
