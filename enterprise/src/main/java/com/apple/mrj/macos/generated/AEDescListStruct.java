package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.Struct;

/**
 * General structure for an AEDescList
 */
public class AEDescListStruct extends AEDescStruct
{
    public static final int LIST_SIZE = 8;

    /**
     * Plain ol constructor
     */
    public AEDescListStruct()
    {
        super(LIST_SIZE);
    }

    /**
     * Construct a 'fresh' object of this struct type (this requires
     * another struct to fill in the data in.
     */
    public AEDescListStruct(Struct s, int offset)
    {
        super(LIST_SIZE);
        setBytesAt(0, s.getBytesAt(offset, LIST_SIZE));
    }

    /**
     * For transparent sub-class communication only
     */
    protected AEDescListStruct(int size)
    {
        super(size);
    }
}
