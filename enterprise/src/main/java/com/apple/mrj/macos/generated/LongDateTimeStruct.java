/*
 * Provides an 8-byte value on top of SInt64Struct, made either as a new buffer or from 8 bytes
 * copied out of another struct at an offset.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.Struct;

public class LongDateTimeStruct extends SInt64Struct {
    public static final int STRUCT_SIZE = 8;

    public LongDateTimeStruct() {super(STRUCT_SIZE);}
    public LongDateTimeStruct(Struct data, int offset) {
                                            super(STRUCT_SIZE);setBytesAt(0, data.getBytesAt(offset, STRUCT_SIZE));}
    protected LongDateTimeStruct(final int dataSize) {super(dataSize);}
   
}
