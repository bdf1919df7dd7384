package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class MacRegionStruct extends HandleStruct {
    public static final int STRUCT_SIZE = 10;

    public MacRegionStruct(int data) {super(data);}
// Accessors for non-array fields.              
    public final short getRgnSize() {return getShortAt(0);}
      /* non-array outer type field Rect accessor */
    public final RectStruct getRgnBBox() {return new RectStruct(this, 2);}
    public int getSize() {return STRUCT_SIZE;}
}
