/*
 * Names short, byte and int values for menu handling. Interface fields are implicitly public
 * static final, so these values are inlined at compile time into the classes that use them.
 * Several names share a value, such as both -1 entries or the repeated 63.
 */
package com.apple.mrj.macos.generated;

public interface MenuConstants {
    short menuItemNoneShort = 0;
    short menuItemZeroShort = 0;
    short menuItemTwoShort  = 2;
    short menuItemThreeShort = 3;
    short menuItemFiveShort = 5;
    short menuItemSevenShort = 7;
    short menuKindZero      = 0;
    short menuKindTwo       = 2;
    short menuKindThree     = 3;
    short menuKindFive      = 5;
    short menuKindOne       = 1;
    short menuKindFour      = 4;
    short menuStyleOne      = 1;
    short menuStyleFour     = 4;
    /**
     * Treat this code as an opaque value and pass it through unchanged.
     */
    short menuResourceCodeShort = 29811;
    short menuItemEightShort = 8;
    short menuItemNineShort = 9;
    short menuItemTenShort  = 10;
    short menuItemElevenShort = 11;
    short menuItemTwelveShort = 12;
    int menuItemNoneInt     = 0;
    int menuItemTwentySevenInt = 27;
    int menuNoItemMinusOne  = -1;
    int menuNoMenuMinusOne  = -1;
    int menuCommandMinusNinetyEight = -98;
    int menuCommandMinusNinetyNine = -99;
    short menuMarkCharMaxShort = 63;
    short menuMarkCharMaxAltShort = 63;
    /**
     * The nonzero modifiers are the distinct single bits 1, 2, 4 and 8, so ORing any set of them
     * keeps each one recoverable. For example, shift | option gives 3, and 3 & 2 is nonzero.
     */
    byte menuModifierNoneByte = 0;
    byte menuModifierShiftByte = 1;
    byte menuModifierOptionByte = 2;
    byte menuModifierControlByte = 4;
    byte menuModifierCommandByte = 8;
    /**
     * The glyph values run consecutively from 0 to 7 and are not bit flags, so they should not be
     * combined with OR.
     */
    byte menuGlyphNoneByte  = 0;
    byte menuGlyphOneByte   = 1;
    byte menuGlyphTwoByte   = 2;
    byte menuGlyphThreeByte = 3;
    byte menuGlyphFourByte  = 4;
    byte menuGlyphFiveByte  = 5;
    byte menuGlyphSixByte   = 6;
    byte menuGlyphSevenByte = 7;
    /**
     * From menuAttrTwo onward the values double from 2 to 512, so each one is a separate bit.
     */
    int menuAttrOne         = 1;
    int menuAttrFour        = 4;
    int menuAttrOneAlt      = 1;
    int menuAttrTwo         = 2;
    int menuAttrFourAlt     = 4;
    int menuAttrEight       = 8;
    int menuAttrSixteen     = 16;
    int menuAttrThirtyTwo   = 32;
    int menuAttrSixtyFour   = 64;
    int menuAttrOneTwentyEight = 128;
    int menuAttrTwoFiftySix = 256;
    int menuAttrFiveTwelve  = 512;
    int menuFlagOneA        = 1;
    int menuFlagTwoA        = 2;
    int menuFlagOneB        = 1;
    int menuFlagTwoB        = 2;
    int menuFlagFourB       = 4;
    /**
     * These twenty flags are 1 << 0 through 1 << 19, running from 1 to 524288.
     */
    int menuFlagOneC        = 1;
    int menuFlagTwoC        = 2;
    int menuFlagFourC       = 4;
    int menuFlagEightC      = 8;
    int menuFlagSixteenC    = 16;
    int menuFlagThirtyTwoC  = 32;
    int menuFlagSixtyFourC  = 64;
    int menuFlagOneTwentyEightC = 128;
    int menuFlagTwoFiftySixC = 256;
    int menuFlagFiveTwelveC = 512;
    int menuFlagOneKC       = 1024;
    int menuFlagTwoKC       = 2048;
    int menuFlagFourKC      = 4096;
    int menuFlagEightKC     = 8192;
    int menuFlagSixteenKC   = 16384;
    int menuFlagThirtyTwoKC = 32768;
    int menuFlagSixtyFourKC = 65536;
    int menuFlagOneTwentyEightKC = 131072;
    int menuFlagTwoFiftySixKC = 262144;
    int menuFlagFiveTwelveKC = 524288;
    /**
     * 1048575 is (1 << 20) - 1, which equals the OR of all twenty C flags above. ANDing a value
     * with it therefore keeps only those bits.
     */
    int menuMaskAllBits     = 1048575;
    int menuPropZero        = 0;
    int menuPropOne         = 1;
    int menuPropOneAlt      = 1;
    /**
     * This type code is an opaque value and should be used as given.
     */
    int menuTypeCodeMenu    = 1668116085;
    int menuStateZero       = 0;
    int menuStateOne        = 1;
    int menuSelectZero      = 0;
    int menuSelectOne       = 1;
    int menuSelectTwo       = 2;
    int menuLevelZero       = 0;
    int menuLevelOne        = 1;
    int menuLevelThree      = 3;
}
