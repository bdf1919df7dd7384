/*
 * Holds short, int and byte constants named only by index, inlined into the classes that use them.
 */
package com.apple.mrj.macos.generated;

public interface TypesConstants {

  short CONSTANT_0 = 0;

  int CONSTANT_1 = 0;

  int CONSTANT_2 = 0;

  int CONSTANT_3 = 1;

  int CONSTANT_4 = 1061109567;

  byte CONSTANT_5 = 0;

  byte CONSTANT_6 = 1;

  byte CONSTANT_7 = 2;

  byte CONSTANT_8 = 4;

  byte CONSTANT_9 = 8;

  byte CONSTANT_10 = 16;

  byte CONSTANT_11 = 32;

  byte CONSTANT_12 = 64;

  byte CONSTANT_13 = 32;

  byte CONSTANT_14 = 64;

  /**
   * 96 equals CONSTANT_13 | CONSTANT_14 (32|64).
   */
  byte CONSTANT_15 = 96;

  byte CONSTANT_16 = -128;
}
