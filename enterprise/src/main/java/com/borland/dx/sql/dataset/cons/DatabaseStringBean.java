/*
 * Holds a static table of ten message rows, built once when the class is initialized. Each row has
 * one string fetched from Res.bundle by a ResIndex constant, and all its other entries come from
 * the private unscramble. Reading Res.bundle in the initializer loads Res as well, so any failure
 * to load that bundle also fails the initialization of this class.
 */
package com.borland.dx.sql.dataset.cons;

public class DatabaseStringBean
{
  /**
   * The row position does not match the bundle index: rows use indices 0, 1, 7, 8, 2, 4, 5, 3, 6,
   * 9 in that order, so messages[2][1] comes from index 7. The second row has five entries and the
   * others have four, so callers must not assume a fixed row length.
   */
  public static final String[][] messages = new String[][]
  {
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex0),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble("")}
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex1),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      ""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      ""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      "")}
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex7),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      "")}
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex8),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      ""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      "")}
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex2),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      "")}
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex4),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      "")}
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex5),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      ""),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      "")}
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex3),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      ""), com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble("")
      }
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex6),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      ""), com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble("")
      }
      ,
      {
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(""),
      Res.bundle.getString(
      ResIndex.messageIndex9),
      com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble(
      ""), com.borland.dx.sql.dataset.cons.DatabaseStringBean.unscramble("")
      }
  };

  /**
   * Each character is XORed with one of five values chosen by its position mod 5, cycling through
   * them; position 7 gives 7 % 5 = 2 and uses the third value. The output has the same length as
   * the input. Since XOR is its own inverse, applying the method twice gives back the input.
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
          s = 6;
          break;
        case 1:
          s = 24;
          break;
        case 2:
          s = 124;
          break;
        case 3:
          s = 52;
          break;
        default:
          s = 93;
          break;
      }
      // Every key value is below 128, so only the low seven bits of each character can change.
      carray[i] = (char) (carray[ i] ^ s);
    }
    return new String(carray);
  }
}
