/*
 * Builds, once during class initialization, a public table of seven string rows. Each row mixes
 * decoded literals with a localized text from the shared Res bundle at indexes 0, 3, 4, 5, 7, 6
 * and 8, with 7 read before 6. Only the fourth row carries a fifth element: the name of a class
 * resolved through loadClass and cached in cachedClass.
 */
package com.borland.datastore.cons;

public class DataStoreStringBean {

    /**
     * Null until the fourth row's initializer stores the loaded class.
     */
    static Class cachedClass;

    public static final String rows[][] = {
        {
            decode(""),
            Res.bundle.getString(0), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(3), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(4), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(5), decode(""),
            decode(""), (cachedClass != null ? cachedClass : (cachedClass = loadClass(decode("")))).getName()
        }, {
            decode(""),
            Res.bundle.getString(7), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(6), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(8), decode(""),
            decode("")
        }
    };

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, so a missing class aborts
     * initialization of rows.
     */
    static Class loadClass(String s) {
        Class obj;
        try {
            obj = Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return obj;
    }

    // XOR-decodes a string with a repeating five-value key.
    private static String decode(String encoded) {
      int key;
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = 0;
      while (index < length) {
      char c = chars[index];
      // Index 8 gives 8 % 5 = 3 and so key 34.
      switch (index % 5) {
          case 0: {
              key = 26;
              break;
          }

          case 1: {
              key = 92;
              break;
          }
          case 2: {
              key = 61;
              break;
          }
          case 3: {
              key = 34;
              break;
          }

          default: {
              key = 38;
              break;
          }
      }

      chars[index] = ((char)(c ^ key));
      ++index;
      }

      return new String(chars);
    }

}
