/*
 * Holds two four-entry message rows whose bundle strings come from indices 13 and 15, with all
 * other entries from the private unscramble. Index 13 is also used by QueryDataSetStringBean.
 */
package com.borland.dx.sql.dataset.cons;

public class ProcedureDataSetStringBean
{
  public static final String[][] messages = new String[][]
  {
      {
      com.borland.dx.sql.dataset.cons.ProcedureDataSetStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex13),
      com.borland.dx.sql.dataset.cons.ProcedureDataSetStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.ProcedureDataSetStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.ProcedureDataSetStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex15),
      com.borland.dx.sql.dataset.cons.ProcedureDataSetStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.ProcedureDataSetStringBean.unscramble("")}
  };

  /**
   * Uses the same position-mod-5 XOR scheme as the other message classes, with its own five
   * values; the first two values are equal.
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
          s = 126;
          break;
        case 1:
          s = 126;
          break;
        case 2:
          s = 94;
          break;
        case 3:
          s = 91;
          break;
        default:
          s = 71;
          break;
      }
      carray[i] = (char) (carray[ i] ^ s);
    }
    return new String(carray);
  }
}
