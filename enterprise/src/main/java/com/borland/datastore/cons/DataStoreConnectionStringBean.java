/*
 * Builds, once during class initialization, a public table of six string rows. Each row mixes
 * decoded literals with a localized text read from the shared Res bundle at indexes 1, 2, 10, 9,
 * 11 and 12, in that order. Only the first row has a fifth element: the name of a class found
 * through loadClass and memoized in cachedClass.
 */
package com.borland.datastore.cons;

public class DataStoreConnectionStringBean {

    /**
     * Stays null until the first row's initializer stores the loaded class here.
     */
    static Class cachedClass;

    public static final String rows[][] = {
        {
            decode(""),
            Res.bundle.getString(1), decode(""),
            decode(""), (cachedClass != null ? cachedClass : (cachedClass = loadClass(decode("")))).getName()
        }, {
            decode(""),
            Res.bundle.getString(2), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(10), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(9), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(11), decode(""),
            decode("")
        }, {
            decode(""),
            Res.bundle.getString(12), decode(""),
            decode("")
        }
    };

    /**
     * Wraps ClassNotFoundException in an Error, so a missing class makes initialization of rows
     * fail outright.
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
      // The key depends only on position modulo 5; for example, index 7 gives 7 % 5 = 2 and so key
      // 27.
      switch (index % 5) {
          case 0: {
              key = 120;
              break;
          }

          case 1: {
              key = 86;
              break;
          }
          case 2: {
              key = 27;
              break;
          }
          case 3: {
              key = 100;
              break;
          }

          default: {
              key = 111;
              break;
          }
      }

      chars[index] = ((char)(c ^ key));
      ++index;
      }

      return new String(chars);
    }

}
