/*
 * Builds a public table holding a single four-element row of decoded literals around the localized
 * text at Res bundle index 33.
 */
package com.borland.datastore.cons;

public class DataStoreSyncStringBean {

  /**
   * The trailing comma after the row is legal in an array initializer and adds no empty row, so
   * rows.length is 1.
   */
  public static final String rows[][] = {
  {
  decode(""),
  Res.bundle.getString(33),
  decode(""),
  decode("")
  },

  };

    // XOR-decodes a string with a repeating five-value key.
    private static String decode(String encoded) {
      int key;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length) {
      char c = chars[index];
      // Index 5 wraps to 0, giving key 49.
      switch (index % 5) {
          case 0: {
              key = 49;
              break;
          }

          case 1: {
              key = 83;
              break;
          }
          case 2: {
              key = 15;
              break;
          }
          case 3: {
              key = 23;
              break;
          }

          default: {
              key = 124;
              break;
          }
      }

      chars[index] = ((char)(c ^ key));
      ++index;
      }

      return new String(chars);
  }

}
