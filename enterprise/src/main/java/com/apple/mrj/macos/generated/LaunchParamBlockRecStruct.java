/*
 * Holds a 44-byte launch parameter block in a Java byte array and reads or writes its fields at
 * fixed byte offsets. Callers either start from a fresh 44-byte buffer or copy 44 bytes out of
 * another struct. Offsets not named by an accessor, such as 0 to 5, are never touched here. The
 * getter at offset 20 builds a ProcessSerialNumberStruct from this struct instead of returning a
 * number.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class LaunchParamBlockRecStruct extends ByteArrayStruct {
    public static final int STRUCT_SIZE = 44;

    public LaunchParamBlockRecStruct() {super(STRUCT_SIZE);}
    public LaunchParamBlockRecStruct(Struct data, int offset) {
                                            // Copies STRUCT_SIZE bytes starting at offset in data
                                            // into position 0, so data must hold at least offset +
                                            // 44 bytes; offset 4, for example, reads bytes 4 to
                                            // 47.
                                            super(STRUCT_SIZE);setBytesAt(0, data.getBytesAt(offset, STRUCT_SIZE));}
    /**
     * Lets subclasses allocate a buffer of another size while reusing the same accessors.
     */
    protected LaunchParamBlockRecStruct(final int dataSize) {super(dataSize);}
// Accessors for non-array fields.              
    public final void setLaunchBlockID( short data) {
                                // The short at 6 is write-only in this class.
                                setShortAt(6, data);
                            }
    public final void setLaunchEPBLength( int data) {
                                setIntAt(8, data);
                            }
    public final void setLaunchFileFlags( short data) {
                                setShortAt(12, data);
                            }
    public final void setLaunchControlFlags( short data) {
                                setShortAt(14, data);
                            }
    /**
     * The int at 16 is returned raw, with no conversion.
     */
    public final int getLaunchAppSpec() {return getIntAt(16);}
    public final void setLaunchAppSpec(int aLaunchAppSpec) {setIntAt(16, aLaunchAppSpec);}

      /* non-array outer type field ProcessSerialNumber accessor */
    public final ProcessSerialNumberStruct getLaunchProcessSN() {
                                return new ProcessSerialNumberStruct(this, 20);
                            }
    /**
     * Read-only here: no setter writes offset 28.
     */
    public final int getLaunchPreferredSize() {
                                return getIntAt(28);
                            }
    /**
     * Offset 40 plus 4 bytes ends at 44, the last field inside STRUCT_SIZE.
     */
    public final int getLaunchAppParameters() {
                                return getIntAt(40);
                            }
    public final void setLaunchAppParameters( int aLaunchAppParameters) {
                                setIntAt(40, aLaunchAppParameters);
                            }
}
