/*
 * Declares a single index constant, slot0, equal to zero.
 */
package com.borland.datastore.info;

public interface ResIndex
{
    public static final int slot0 = 0;
}
