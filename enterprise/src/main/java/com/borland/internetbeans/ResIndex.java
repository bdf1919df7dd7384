package com.borland.internetbeans;

/**
 This interface contains sequentially numbered, integer constants which are used as
 string resource indexes into the resource bundle {@link Res#bundle Res.bundle}.
 */
public interface ResIndex {
  final int stringIndex22 = 22;
  final int stringIndex21 = 21;
  final int stringIndex20 = 20;
  final int stringIndex19 = 19;
  final int stringIndex18 = 18;
  final int stringIndex17 = 17;
  final int stringIndex16 = 16;
  final int stringIndex15 = 15;
  final int stringIndex14 = 14;
  final int stringIndex13 = 13;
  final int stringIndex12 = 12;
  final int stringIndex11 = 11;
  final int stringIndex10 = 10;
  final int stringIndex9 = 9;
  final int stringIndex8 = 8;
  final int stringIndex7 = 7;
  final int stringIndex6 = 6;
  final int stringIndex5 = 5;
  final int stringIndex4 = 4;
  final int stringIndex3 = 3;
  final int stringIndex2 = 2;
  final int stringIndex1 = 1;
  final int stringIndex0 = 0;
}
