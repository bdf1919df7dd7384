/*
 * Gives a constant name to every table position from 0 through 33. Each constant's value equals
 * the number in its name, and the constants are declared from highest to lowest.
 */
package com.borland.datastore.cons;

/**
 * The interface has no methods, so it only supplies these compile-time constants to code that
 * refers to them or implements it.
 */
public interface ResIndex {

/**
 * This is the highest index, the one read by the single row in DataStoreSyncStringBean.
 */
public static final int stringIndex33 = 33;
public static final int stringIndex32 = 32;
public static final int stringIndex31 = 31;
public static final int stringIndex30 = 30;
public static final int stringIndex29 = 29;
public static final int stringIndex28 = 28;
public static final int stringIndex27 = 27;
public static final int stringIndex26 = 26;
public static final int stringIndex25 = 25;
public static final int stringIndex24 = 24;
public static final int stringIndex23 = 23;
public static final int stringIndex22 = 22;
public static final int stringIndex21 = 21;
public static final int stringIndex20 = 20;
public static final int stringIndex19 = 19;
public static final int stringIndex18 = 18;
public static final int stringIndex17 = 17;
public static final int stringIndex16 = 16;
public static final int stringIndex15 = 15;
public static final int stringIndex14 = 14;
public static final int stringIndex13 = 13;
public static final int stringIndex12 = 12;
public static final int stringIndex11 = 11;
public static final int stringIndex10 = 10;
public static final int stringIndex9 = 9;
public static final int stringIndex8 = 8;
public static final int stringIndex7 = 7;
public static final int stringIndex6 = 6;
public static final int stringIndex5 = 5;
public static final int stringIndex4 = 4;
public static final int stringIndex3 = 3;
public static final int stringIndex2 = 2;
public static final int stringIndex1 = 1;
/**
 * This is the lowest index; ResTable fills 34 entries, one for each value from 0 through 33.
 */
public static final int stringIndex0 = 0;
}
