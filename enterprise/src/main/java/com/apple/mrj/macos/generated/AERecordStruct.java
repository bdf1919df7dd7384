package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.Struct;

/**
 * Struct for an AERecord
 */
public class AERecordStruct extends AEDescListStruct
{
    public static final int RECORD_SIZE = 8;

    /**
     * Plain ol constructor
     */
    public AERecordStruct()
    {
        super(RECORD_SIZE);
    }

    /**
     * Construct a 'fresh' object of this struct type (this requires
     * another struct to fill in the data in.
     */
    public AERecordStruct(Struct s, int offset)
    {
        super(RECORD_SIZE);
        setBytesAt(0, s.getBytesAt(offset, RECORD_SIZE));
    }

    /**
     * For transparent sub-class communication only
     */
    protected AERecordStruct(int size)
    {
        super(size);
    }
}
