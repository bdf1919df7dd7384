/*
 * Wraps a handle and reports its size as 14 bytes, with no field accessors.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class MacPolygonStruct extends HandleStruct {
    public static final int STRUCT_SIZE = 14;

    public MacPolygonStruct(int data) {super(data);}
    public int getSize() {return STRUCT_SIZE;}
}
