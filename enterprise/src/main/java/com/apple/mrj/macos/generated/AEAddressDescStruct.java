package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.Struct;

/**
 * AEDesc holding an event target address
 */
public class AEAddressDescStruct extends AEDescStruct
{
    public static final int ADDRESS_SIZE = 8;
    
    /**
     * Plain ol constructor
     */
    public AEAddressDescStruct()
    {
        super(ADDRESS_SIZE);
    }
    
    /**
     * Construct a 'fresh' object of this struct type (this requires 
     * another struct to fill in the data in.
     */
    public AEAddressDescStruct(Struct s, int offset)
    {
        super(ADDRESS_SIZE);
        setBytesAt(0, s.getBytesAt(offset, ADDRESS_SIZE));
    }

    /**
     * For transparent sub-class communication only
     */
    protected AEAddressDescStruct(int size)
    {
        super(size);
    }
}
