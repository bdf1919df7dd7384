package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

/**
 * General structure for an AEDesc
 */
public class AEDescStruct extends ByteArrayStruct
{
    public static final int DESC_SIZE = 8;

    /**
     * Plain ol constructor
     */
    public AEDescStruct()
    {
        super(DESC_SIZE);
    }

    /**
     * Construct a 'fresh' object of this struct type (this requires
     * another struct to fill in the data in.
     */
    public AEDescStruct(Struct s, int offset)
    {
        super(DESC_SIZE);
        setBytesAt(0, s.getBytesAt(offset, DESC_SIZE));
    }

    /**
     * For transparent sub-class communication only
     */
    protected AEDescStruct(int size)
    {
        super(size);
    }


    public final int getDescriptorType()
        { return getIntAt(0); }

    public final void setDescriptorType(int n)
        { setIntAt(0, n); }

    public final int getDataHandle()
        { return getIntAt(4); }

    public final void setDataHandle(int n)
        { setIntAt(4, n); }
    
    /**
     * Return this desc as a long
     */
    public long getValue()
    {
        return getLongAt(0);
    }
}
