/*
 * Provides a StringArrayResourceBundle whose constructor fills the inherited array a with nineteen
 * strings, one for each ResIndex constant from 0 to 18. Each string comes from the private
 * unscramble.
 */
package com.borland.dx.sql.dataset.cons;

public class ResTable
    extends com.borland.jb.util.StringArrayResourceBundle
{
  /**
   * The strings are rebuilt on every construction rather than held in a static field.
   */
  public ResTable() {
    // a is inherited from StringArrayResourceBundle. Entries are listed in array order, so adding
    // or removing one shifts the position of every later entry.
    a = new String[]
        {

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),

        com.borland.dx.sql.dataset.cons.ResTable.unscramble(""),
        };
  }

  /**
   * Each character is XORed with one of five values selected by its position mod 5; position 12
   * gives 12 % 5 = 2 and uses the third value. The result keeps the input's length.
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
          s = 97;
          break;
        case 1:
          s = 92;
          break;
        case 2:
          s = 95;
          break;
        case 3:
          s = 73;
          break;
        default:
          s = 24;
          break;
      }
      carray[i] = (char) (carray[ i] ^ s);
    }
    return new String(carray);
  }
}
