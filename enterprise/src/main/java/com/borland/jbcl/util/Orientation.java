/*
 * Shared int constants naming the two orientations, for classes that implement or reference this
 * interface.
 */
package com.borland.jbcl.util;

public interface Orientation
{
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;
}
