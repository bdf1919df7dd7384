/*
 * Declares nineteen int constants, 0 through 18, each equal to its numeric suffix. The message
 * classes pass these to Res.bundle.getString to pick their localized strings.
 */
package com.borland.dx.sql.dataset.cons;

public interface ResIndex
{
  /**
   * The constants are declared from highest to lowest, which has no effect on their values. As
   * interface fields they are implicitly public, static and final, so code using them gets them as
   * compile-time constants.
   */
  public static final int messageIndex18 = 18;
  public static final int messageIndex17 = 17;
  public static final int messageIndex16 = 16;
  public static final int messageIndex15 = 15;
  public static final int messageIndex14 = 14;
  public static final int messageIndex13 = 13;
  public static final int messageIndex12 = 12;
  public static final int messageIndex11 = 11;
  public static final int messageIndex10 = 10;
  public static final int messageIndex9 = 9;
  public static final int messageIndex8 = 8;
  public static final int messageIndex7 = 7;
  public static final int messageIndex6 = 6;
  public static final int messageIndex5 = 5;
  public static final int messageIndex4 = 4;
  public static final int messageIndex3 = 3;
  public static final int messageIndex2 = 2;
  public static final int messageIndex1 = 1;
  public static final int messageIndex0 = 0;

}
