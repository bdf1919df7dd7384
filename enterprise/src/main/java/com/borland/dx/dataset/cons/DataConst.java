/*
 * Declares five implicitly static final int constants whose values match the digits in their
 * names.
 */
package com.borland.dx.dataset.cons;

public interface DataConst {

  int i17 = 17;
  int i14 = 14;
  int i3 = 3;
  int i2 = 2;
  int i1 = 1;
}
