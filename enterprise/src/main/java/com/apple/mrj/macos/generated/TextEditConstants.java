/*
 * Holds short and int constants named only by index. As compile-time constants they are inlined
 * into callers, so an edit here reaches those callers only after they are recompiled.
 */
package com.apple.mrj.macos.generated;

public interface TextEditConstants {

  short CONSTANT_0 = 0;

  short CONSTANT_1 = 1;

  /**
   * Several short constants here are negative. A short widens to int unchanged, so -1 stays -1 in
   * int comparisons.
   */
  short CONSTANT_2 = -1;

  short CONSTANT_3 = -2;

  short CONSTANT_4 = 0;

  short CONSTANT_5 = 1;

  short CONSTANT_6 = -1;

  short CONSTANT_7 = -2;

  int CONSTANT_8 = 0;

  int CONSTANT_9 = 1;

  int CONSTANT_10 = 2;

  int CONSTANT_11 = 3;

  int CONSTANT_12 = 4;

  int CONSTANT_13 = 5;

  short CONSTANT_14 = 1;

  short CONSTANT_15 = 2;

  short CONSTANT_16 = 4;

  short CONSTANT_17 = 8;

  /**
   * CONSTANT_18 is 15, which equals CONSTANT_14 | CONSTANT_15 | CONSTANT_16 | CONSTANT_17
   * (1|2|4|8), so masking it with & against any one of those four bits gives a nonzero result.
   */
  short CONSTANT_18 = 15;

  short CONSTANT_19 = 16;

  short CONSTANT_20 = 32;

  int CONSTANT_21 = 0;

  int CONSTANT_22 = 4;

  int CONSTANT_23 = 8;

  int CONSTANT_24 = 12;

  int CONSTANT_25 = 24;

  int CONSTANT_26 = 28;

  short CONSTANT_27 = 0;

  short CONSTANT_28 = 1;

  short CONSTANT_29 = 2;

  short CONSTANT_30 = 3;

  short CONSTANT_31 = 6;

  short CONSTANT_32 = 7;

  short CONSTANT_33 = 8;

  short CONSTANT_34 = 9;

  short CONSTANT_35 = 0;

  short CONSTANT_36 = 1;

  short CONSTANT_37 = 2;

  short CONSTANT_38 = 3;

  short CONSTANT_39 = 4;

  short CONSTANT_40 = 5;

  short CONSTANT_41 = 6;

  short CONSTANT_42 = 7;

  short CONSTANT_43 = 0;

  short CONSTANT_44 = 1;

  short CONSTANT_45 = -1;

  short CONSTANT_46 = 4;

  short CONSTANT_47 = 8;

  short CONSTANT_48 = 12;

  short CONSTANT_49 = 16;

  short CONSTANT_50 = 0;

  short CONSTANT_51 = 1;

  short CONSTANT_52 = -1;

  short CONSTANT_53 = -2;

  int CONSTANT_54 = 4;
}
