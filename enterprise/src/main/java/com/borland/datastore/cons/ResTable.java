/*
 * Subclasses StringArrayResourceBundle and, in its constructor, assigns the inherited field a a
 * new 34-element array of strings produced by its own decode method. Array positions 0 through 33
 * match the values declared in ResIndex and the indexes the string-table classes pass to
 * Res.bundle.getString.
 */
package com.borland.datastore.cons;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle {

  /**
   * Calls super first and then builds the array, so every new instance decodes all 34 strings
   * again and gets its own array.
   */
  public ResTable() {
          super();
          a = new String[] {
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),
              decode(""),};
        }

    // XOR-decodes a string with a repeating five-value key.
    private static String decode(String encoded) {
      int key;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length) {
      char c = chars[index];
      // Index 13 gives 13 % 5 = 3 and so key 48.
      switch (index % 5) {
          case 0: {
              key = 34;
              break;
          }

          case 1: {
              key = 89;
              break;
          }
          case 2: {
              key = 120;
              break;
          }
          case 3: {
              key = 48;
              break;
          }

          default: {
              key = 11;
              break;
          }
      }

      // Every key is below 128, so only the low seven bits of each character can change.
      chars[index] = ((char)(c ^ key));
      ++index;
      }

      return new String(chars);
  }

}
