/*
 * Provides a 28-byte struct with no field accessors, built either as a new 28-byte buffer, as a
 * 28-byte copy from another struct at an offset, or at a size a subclass picks.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class LongDateRecStruct extends ByteArrayStruct {
    public static final int STRUCT_SIZE = 28;

    public LongDateRecStruct() {super(STRUCT_SIZE);}
    public LongDateRecStruct(Struct data, int offset) {
                                            super(STRUCT_SIZE);setBytesAt(0, data.getBytesAt(offset, STRUCT_SIZE));}
    protected LongDateRecStruct(final int dataSize) {super(dataSize);}
   
}
