/*
 * Encryption mode constants; NONE, zero, selects no encryption.
 */
package com.borland.datastore;

public interface Encrypt
{
  /**
   *  No encryption
   */
  public static final int NONE = 0;
}
