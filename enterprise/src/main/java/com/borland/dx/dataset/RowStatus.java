/*
 * Integer constants shared by implementers; most are single bits, and 14 and 17 equal the sums
 * 8+4+2 and 16+1.
 */
package com.borland.dx.dataset;

public interface RowStatus
{
  public static final int FLAG_17 = 17;
  public static final int FLAG_14 = 14;
  public static final int FLAG_512 = 512;
  public static final int FLAG_16 = 16;
  public static final int FLAG_8 = 8;
  public static final int FLAG_4 = 4;
  public static final int FLAG_2 = 2;
  public static final int FLAG_1 = 1;
}
