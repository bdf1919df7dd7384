/*
 * Builds, once during class initialization, a public table of twelve four-element string rows.
 * Each row pairs decoded literals with a localized text from the shared Res bundle. The bundle
 * indexes run 21 through 32 in row order, so the row at position i reads index 21 + i; for
 * example, the last row, at position 11, reads 32.
 */
package com.borland.datastore.cons;

public class DataStorePumpStringBean {

    /**
     * Every entry is computed when the class is first initialized, so each decode call and bundle
     * lookup runs once rather than on each read of rows.
     */
    public static final String rows[][] = {
        {
            decode(""),
            Res.bundle.getString(21), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(22), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(23), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(24), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(25), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(26), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(27), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(28), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(29), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(30), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(31), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(32), decode(""),
            decode("")
        }
    };

    // XOR-decodes a string with a repeating five-value key.
    private static String decode(String encoded) {
      int key;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length) {
      char c = chars[index];
      // Position modulo 5 picks the key: index 6 gives 1 and key 123, while index 4 falls to the
      // default and key 119.
      switch (index % 5) {
          case 0: {
              key = 60;
              break;
          }

          case 1: {
              key = 123;
              break;
          }
          case 2: {
              key = 40;
              break;
          }
          case 3: {
              key = 37;
              break;
          }

          default: {
              key = 119;
              break;
          }
      }

      // Applying the same key twice restores a character, so this method also reverses its own
      // output.
      chars[index] = ((char)(c ^ key));
      ++index;
      }

      return new String(chars);
    }

}
