/*
 * Views an 88-byte list record reached through a handle, reading and writing fields at fixed
 * offsets. Struct-valued getters build a RectStruct, PointStruct or ListBoundsStruct from this
 * record at an offset, and the matching setters write a whole struct back with setStructAt. The
 * offsets run back to back: a Rect at 0 takes 8 bytes, port at 8 takes 4, then Points at 12 and
 * 16, and bounds at 20 end at 28, where vScroll starts.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class ListRecStruct extends HandleStruct {
    public static final int STRUCT_SIZE = 88;

    /**
     * The int is passed straight to HandleStruct, and no memory is allocated here.
     */
    public ListRecStruct(int data) {super(data);}
// Accessors for non-array fields.              
      /* non-array outer type field Rect accessor */
    public final RectStruct getRView() {return new RectStruct(this, 0);}
    /**
     * Writes all of aRView's bytes into offsets 0 to 7.
     */
    public final void setRView(RectStruct aRView) {setStructAt(0, aRView);}
    public final int getPort() {return getIntAt(8);}
    public final void setPort(int aPort) {setIntAt(8, aPort);}

      /* non-array outer type field Point accessor */
    public final PointStruct getIndent() {return new PointStruct(this, 12);}
    public final void setIndent(PointStruct aIndent) {setStructAt(12, aIndent);}

      /* non-array outer type field Point accessor */
    public final PointStruct getCellSize() {
                                return new PointStruct(this, 16);
                            }
    public final void setCellSize( PointStruct aCellSize) {
                                setStructAt(16, aCellSize);
                            }

      /* non-array outer type field Rect accessor */
    public final ListBoundsStruct getVisible() {
                                return new ListBoundsStruct(this, 20);
                            }
    public final void setVisible(ListBoundsStruct aVisible) {setStructAt(20, aVisible);}
    public final int getVScroll() {
                                return getIntAt(28);
                            }
    public final void setVScroll( int aVScroll) {
                                setIntAt(28, aVScroll);
                            }
    public final int getHScroll() {
                                return getIntAt(32);
                            }
    public final void setHScroll( int aHScroll) {
                                setIntAt(32, aHScroll);
                            }
    public final byte getSelFlags() {
                                return getByteAt(36);
                            }
    public final void setSelFlags( byte aSelFlags) {
                                setByteAt(36, aSelFlags);
                            }
    /**
     * The byte at 37 is read as a boolean, and no setter exists for it.
     */
    public final boolean getLActive() {return getBooleanAt(37);}
   
    /**
     * Offset 68 jumps past bytes 38 to 67, which no accessor in this class reads or writes.
     */
    public final void setUserHandle( int aUserHandle) {
                                setIntAt(68, aUserHandle);
                            }

      /* non-array outer type field Rect accessor */
    public final ListBoundsStruct getDataBounds() {
                                return new ListBoundsStruct(this, 72);
                            }
    /**
     * Reports 88 even though the last accessor, dataBounds at 72, ends at 80.
     */
    public int getSize() {return STRUCT_SIZE;}
}
