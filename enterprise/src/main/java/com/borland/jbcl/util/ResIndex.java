/*
 * Named positions, 0 and 1, for entries read by index from a string array bundle.
 */
package com.borland.jbcl.util;

public interface ResIndex
{
  public static final int NAME_INDEX = 0;
  public static final int DESCRIPTION_INDEX = 1;

}
