/*
 * Int codes for a three-valued flag: false 0, true 1, unknown -1.
 */
package com.borland.jbcl.util;

public interface TriState
{
  public static final int FALSE = 0;
  public static final int TRUE = 1;
  public static final int UNKNOWN = -1;
}
