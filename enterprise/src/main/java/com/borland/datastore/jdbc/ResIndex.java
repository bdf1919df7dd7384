/*
 * Declares forty int constants, slot0 through slot39, each equal to the number in its name, listed
 * from highest to lowest. Interface fields are implicitly public, static and final, and as
 * compile-time constants their values are copied into the code that uses them, so changing one
 * means recompiling that code.
 */
package com.borland.datastore.jdbc;

public interface ResIndex
{
    /**
     * Highest value; an entry added above it would take 40 to keep names and values matching.
     */
    public static final int slot39 = 39;
    
    public static final int slot38 = 38;
    
    public static final int slot37 = 37;
    
    public static final int slot36 = 36;
    
    public static final int slot35 = 35;
    
    public static final int slot34 = 34;
    
    public static final int slot33 = 33;
    
    public static final int slot32 = 32;
    
    public static final int slot31 = 31;
    
    public static final int slot30 = 30;
    
    public static final int slot29 = 29;
    
    public static final int slot28 = 28;
    
    public static final int slot27 = 27;
    
    public static final int slot26 = 26;
    
    public static final int slot25 = 25;
    
    public static final int slot24 = 24;
    
    public static final int slot23 = 23;
    
    public static final int slot22 = 22;
    
    public static final int slot21 = 21;
    
    public static final int slot20 = 20;
    
    public static final int slot19 = 19;
    
    public static final int slot18 = 18;
    
    public static final int slot17 = 17;
    
    public static final int slot16 = 16;
    
    public static final int slot15 = 15;
    
    public static final int slot14 = 14;
    
    public static final int slot13 = 13;
    
    public static final int slot12 = 12;
    
    public static final int slot11 = 11;
    
    public static final int slot10 = 10;
    
    public static final int slot9 = 9;
    
    public static final int slot8 = 8;
    
    public static final int slot7 = 7;
    
    public static final int slot6 = 6;
    
    public static final int slot5 = 5;
    
    public static final int slot4 = 4;
    
    public static final int slot3 = 3;
    
    public static final int slot2 = 2;
    
    public static final int slot1 = 1;
    
    /**
     * Lowest value; together the constants cover every integer from 0 to 39 with no gaps or
     * repeats.
     */
    public static final int slot0 = 0;
}
