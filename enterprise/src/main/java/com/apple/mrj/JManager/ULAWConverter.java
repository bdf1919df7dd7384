/*
 * Converts u-law audio bytes in place to unsigned 8-bit linear samples through a 256-entry table
 * built once when the class loads.
 */
package com.apple.mrj.JManager;

import sun.audio.CCITT.ULawToLinear;

/** 
 * MRJ Audio
 */
class ULAWConverter {
    // maps u-law bytes to unsigned 8 bit linear samples
    private static final byte ulawToLinearTable[] ;
    
    static {
        ulawToLinearTable = new byte[256];
        for ( int i = 0; i < 256; ++i) {
            // Shifting right by 8 keeps the high byte of the signed 16-bit sample; for example
            // -32124 >> 8 gives -126.
            int j = ULawToLinear.convert( (byte) i) >> 8;
            // Adding 128 moves -128..127 to 0..255, so -126 becomes 2.
            j += 128;
            ulawToLinearTable[i] = (byte) j;
        }
    }
    
    public static void toLinear( byte[] data) {
        for (int i = 0, n = data.length; i < n; ++i) {
            // Masking with 0xff turns a signed byte into a table index 0..255, so byte -1 indexes
            // entry 255.
            int unsignedAsLinear = data[i] & 0xff ;
            data[i] = ulawToLinearTable[unsignedAsLinear];
        }
    }
}
