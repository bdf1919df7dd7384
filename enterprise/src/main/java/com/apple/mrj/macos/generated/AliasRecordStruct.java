package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

/**
 * Handle struct for an AliasRecord
 */
public class AliasRecordStruct extends HandleStruct
{
    public static final int ALIAS_RECORD_SIZE = 6;
    
    /**
     * Construct an AliasRecordStruct from a handle
     */
    public AliasRecordStruct(int handle)
    {
        super(handle);
    }
    
    /**
     * Return the fixed size of an AliasRecord
     */
    public int getSize()
    {
        return ALIAS_RECORD_SIZE; 
    }

}
