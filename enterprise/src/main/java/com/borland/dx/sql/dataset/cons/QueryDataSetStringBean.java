/*
 * Holds two four-entry message rows whose bundle strings come from indices 13 and 14, with the
 * other entries from the private unscramble. Index 13 is shared with ProcedureDataSetStringBean.
 */
package com.borland.dx.sql.dataset.cons;

public class QueryDataSetStringBean
{
  public static final String[][] messages = new String[][]
  {
      {
      com.borland.dx.sql.dataset.cons.QueryDataSetStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex13),
      com.borland.dx.sql.dataset.cons.QueryDataSetStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.QueryDataSetStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.QueryDataSetStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex14),
      com.borland.dx.sql.dataset.cons.QueryDataSetStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.QueryDataSetStringBean.unscramble("")}
  };

  /**
   * Each character is XORed with one of five values selected by its position mod 5, so the sixth
   * character reuses the first value.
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
          s = 14;
          break;
        case 1:
          s = 76;
          break;
        case 2:
          s = 23;
          break;
        case 3:
          s = 103;
          break;
        default:
          s = 88;
          break;
      }
      carray[i] = (char) (carray[ i] ^ s);
    }
    return new String(carray);
  }
}
