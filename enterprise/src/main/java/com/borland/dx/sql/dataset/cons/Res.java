/*
 * Loads one resource bundle during class initialization, under a base name returned by the private
 * unscramble, and casts it to StringArrayResourceBundle. The message classes in this package read
 * their localized strings through this shared field.
 */
package com.borland.dx.sql.dataset.cons;

public class Res
{
  /**
   * getBundle throws MissingResourceException when no bundle is found, and the cast fails if the
   * bundle found is of another type; either failure stops this class from initializing.
   */
  static final com.borland.jb.util.StringArrayResourceBundle bundle = (
      com.
      borland.jb.util.StringArrayResourceBundle)java.util.ResourceBundle.
      getBundle(com.borland.dx.sql.dataset.cons.Res.unscramble(""));

  /**
   * The same position-mod-5 XOR scheme as the message classes, with this class's own five values.
   */
  private static String unscramble(String str)
  {
    char[] carray = str.toCharArray();
    int carray_len = carray.length;
    for (int i = 0; i < carray_len; ++i)
    {
      int s;
      switch (i % 5)
      {
        case 0:
          s = 77;
          break;
        case 1:
          s = 63;
          break;
        case 2:
          s = 120;
          break;
        case 3:
          s = 52;
          break;
        default:
          s = 85;
          break;
      }
      carray[i] = (char) (carray[ i] ^ s);
    }
    return new String(carray);
  }
}
