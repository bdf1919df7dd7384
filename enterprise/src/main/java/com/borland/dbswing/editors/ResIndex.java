/*
 * Declares one constant, index, which as an interface field is implicitly public, static and
 * final, and equals zero.
 */
package com.borland.dbswing.editors;

public interface ResIndex {
  int index = 0;
}
