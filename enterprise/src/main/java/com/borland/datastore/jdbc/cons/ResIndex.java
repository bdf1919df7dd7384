/*
 * Seven int keys, resKey0 to resKey6, covering the same 0 to 6 range as the indexes
 * DataStoreServerStringBean passes to Res.messages.getString.
 */
package com.borland.datastore.jdbc.cons;

public interface ResIndex
{
    public static final int resKey6 = 6;
    
    public static final int resKey5 = 5;
    
    public static final int resKey4 = 4;
    
    public static final int resKey3 = 3;
    
    public static final int resKey2 = 2;
    
    public static final int resKey1 = 1;
    
    public static final int resKey0 = 0;
}
