/*
 * Integer option values whose bits match those SortDescriptor tests: 1, 2, 16 and the combined
 * mask 14.
 */
package com.borland.dx.dataset;

public abstract interface Sort
{
  public static final int SORT_16 = 16;
  public static final int SORT_14 = 14;
  public static final int SORT_4 = 4;
  public static final int SORT_2 = 2;
  public static final int SORT_1 = 1;
}
