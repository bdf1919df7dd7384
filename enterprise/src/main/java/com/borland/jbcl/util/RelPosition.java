/*
 * Five int codes, 0 to 4, for placement relative to an area: its four sides and its center.
 */
package com.borland.jbcl.util;

public interface RelPosition
{
  public static final int NORTH = 0;
  public static final int SOUTH = 1;
  public static final int EAST = 2;
  public static final int WEST = 3;
  public static final int CENTER = 4;

}
