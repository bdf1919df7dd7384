/*
 * Describes an 8-byte rectangle-shaped struct that inherits every field accessor from RectStruct
 * and adds only its own constructors.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.Struct;

public class ListBoundsStruct extends RectStruct {
    public static final int STRUCT_SIZE = 8;

    public ListBoundsStruct() {super(STRUCT_SIZE);}
    public ListBoundsStruct(Struct data, int offset) {
                                            super(STRUCT_SIZE);setBytesAt(0, data.getBytesAt(offset, STRUCT_SIZE));}
    protected ListBoundsStruct(final int dataSize) {super(dataSize);}
   
}
