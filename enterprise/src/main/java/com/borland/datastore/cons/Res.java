/*
 * Loads the resource bundle shared by the string-table classes in this package, once, when Res is
 * initialized. Those classes read it through the package-private field bundle using integer
 * indexes.
 */
package com.borland.datastore.cons;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res {
  /**
   * The cast requires the located bundle to be a StringArrayResourceBundle; any other bundle type
   * throws ClassCastException during initialization.
   */
  static final StringArrayResourceBundle bundle = (StringArrayResourceBundle)
      ResourceBundle. getBundle( decode(""));

    // XOR-decodes a string with a repeating five-value key.
    private static String decode(String encoded) {
      int key;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length) {
      char c = chars[index];
      // Index 2 gives key 108.
      switch (index % 5) {
          case 0: {
              key = 41;
              break;
          }

          case 1: {
              key = 38;
              break;
          }
          case 2: {
              key = 108;
              break;
          }
          case 3: {
              key = 107;
              break;
          }

          default: {
              key = 59;
              break;
          }
      }

      chars[index] = ((char)(c ^ key));
      ++index;
      }

      return new String(chars);
  }

}
