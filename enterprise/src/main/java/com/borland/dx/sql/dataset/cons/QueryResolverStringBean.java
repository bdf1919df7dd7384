/*
 * Holds three message rows that draw their bundle strings from indices 10, 11 and 12, in that
 * order. All other entries come from the private unscramble.
 */
package com.borland.dx.sql.dataset.cons;

public class QueryResolverStringBean
{
  /**
   * The second row has five entries while the other two have four, so a row's length cannot be
   * assumed.
   */
  public static final String[][] messages = new String[][]
  {
      {
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex10),
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex11),
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex12), com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.QueryResolverStringBean.unscramble("")}
  };

  /**
   * Each character is XORed with the value at its position mod 5 in a repeating five-value cycle;
   * XOR is its own inverse, so applying the method twice restores the input.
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
          s = 59;
          break;
        case 1:
          s = 85;
          break;
        case 2:
          s = 62;
          break;
        case 3:
          s = 37;
          break;
        default:
          s = 79;
          break;
      }
      carray[i] = (char) (carray[ i] ^ s);
    }
    return new String(carray);
  }
}
