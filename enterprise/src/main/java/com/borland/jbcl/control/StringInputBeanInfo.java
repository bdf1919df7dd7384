/*
 * Fills the inherited bean type, one attribute and five property descriptors for BasicBeanInfo,
 * taking display texts from Res.Application and passing literals through decodeString. The bean
 * type is cached in itemClass, and beanClass caches the class named by the second descriptor. Both
 * caches are static and resolved at most once.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class StringInputBeanInfo extends BasicBeanInfo implements
    Serializable {
  static Class beanClass;

  static Class itemClass;

  public StringInputBeanInfo() {

    // The bean type is resolved through the itemClass cache and looked up only while that cache is
    // null.
    beanType = itemClass == null ? (itemClass = classForName(decodeString("")))
        : itemClass;

    beanAttributes = new Object[][] { { decodeString(""), Boolean.FALSE } };

    // Only the second row carries a fifth entry, the name of the class held in beanClass.
    propertyDescriptors = new String[][] { { decodeString(""),
        Res.Application.getString(202), decodeString(""),
        decodeString("") },
        { decodeString(""), Res.Application.getString(205),
            decodeString(""), decodeString(""),
            (beanClass == null ? (beanClass = classForName(decodeString("")))
                : beanClass).getName() },
        { decodeString(""), Res.Application.getString(206),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(214),
            decodeString(""), decodeString("") },
        { decodeString(""), Res.Application.getString(130),
            decodeString(""), decodeString("") } };
  }

  /**
   * Wraps a failed lookup as NoClassDefFoundError with the same message, so the constructor's
   * inline lookups need no try block.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Uses the same five-position XOR cycle with its own keys. Example: positions 3 and 8 both have
   * remainder 3, so both use key 68.
   */
  private static String decodeString(String s) {
    char chars[] = s.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      char c = chars[j];
      int k;
      switch (j % 5) {
        case 0:
          k = 27;
          break;

        case 1:
          k = 116;
          break;

        case 2:
          k = 25;
          break;

        case 3:
          k = 68;
          break;

        default:
          k = 77;
          break;
      }

      chars[j] = (char) (c ^ k);
    }

    return new String(chars);
  }
}
