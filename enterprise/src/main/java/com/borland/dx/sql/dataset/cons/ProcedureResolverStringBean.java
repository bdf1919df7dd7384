/*
 * Holds four message rows, each with four entries, built once at class initialization. Each row's
 * second entry is fetched from Res.bundle by index 10, 16, 17 or 18, and the rest come from the
 * private unscramble. Index 10 is shared with QueryResolverStringBean.
 */
package com.borland.dx.sql.dataset.cons;

public class ProcedureResolverStringBean
{
  /**
   * Bundle indices appear in the order 10, 16, 17, 18, so messages[1][1] comes from index 16.
   */
  public static final String[][] messages = new String[][]
  {
      {
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex10),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex16),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex17),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex18),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean.unscramble("")}
  };

  /**
   * Each character is XORed with a value picked by its position mod 5; position 9 gives 9 % 5 = 4,
   * which falls to the default value. The output length equals the input length.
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
          s = 53;
          break;
        case 2:
          s = 74;
          break;
        case 3:
          s = 3;
          break;
        default:
          s = 26;
          break;
      }
      carray[i] = (char) (carray[ i] ^ s);
    }
    return new String(carray);
  }
}
