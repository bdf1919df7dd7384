/*
 * Names fixed int values for private Textension use. All of them are implicitly public static
 * final, so they are inlined into any class that reads them, and a change takes effect only after
 * recompiling those classes.
 */
package com.apple.mrj.macos.generated;

public interface MacTextEditorPrivConstants {
    int txnPrivCodeFive      = 5;
    int txnPrivThirtyTwo     = 32;
    int txnPrivThirtyOne     = 31;
    int txnPrivTwentySeven   = 27;
    int txnPrivTwentyEight   = 28;
    int txnPrivTwentyNine    = 29;
    int txnPrivThirty        = 30;
    /**
     * This value is 1 << 31, the same as Integer.MIN_VALUE. The four flags that follow are 1 << 27
     * through 1 << 30, so together they occupy the top five bits.
     */
    int txnPrivSignBit       = -2147483648;
    int txnPrivFlag2To27     = 134217728;
    int txnPrivFlag2To28     = 268435456;
    int txnPrivFlag2To29     = 536870912;
    int txnPrivFlag2To30     = 1073741824;
    int txnPrivTwentySevenAlt = 27;
    int txnPrivZero          = 0;
    int txnPrivOne           = 1;
    int txnPrivTwo           = 2;
    int txnPrivOneAlt        = 1;
    int txnPrivTwoAlt        = 2;
    int txnPrivFour          = 4;
    /**
     * These tag values are opaque codes; pass them through unchanged.
     */
    int txnPrivTagCodeOne    = 1986622306;
    int txnPrivTagCodeTwo    = 1667392354;
    int txnPrivFlag4096      = 4096;
    int txnPrivNoneZero      = 0;
    int txnPrivOneX          = 1;
    int txnPrivOneY          = 1;
    int txnPrivTwoZ          = 2;
}
