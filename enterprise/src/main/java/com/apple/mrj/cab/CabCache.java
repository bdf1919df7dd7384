package com.apple.mrj.cab;

import java.util.Enumeration;
import java.util.Vector;

/** 
 * A set of entries for a parsed cab file
 */
class CabCache
{
    /** 
     * The cache list (maintained by the constructor, used by
     * <code>addCabEntry()</code> and <code>entries()</code>. 
     */ 
    private Vector cabEntries = null;
    
    /**
     * Create a new cab cache
     */
    CabCache()
    {
        cabEntries = new Vector();
    }
    
    /**
     * Make a new cab entry and add it to the cache
     * @param name The name of the entry
     * @param data The data for the entry (as a byte array)
     */    
    void addCabEntry(String name, byte[] data)
    {
        cabEntries.addElement(new CabEntry(name, data));
    }
    
    /**
     * Make an enumeration of all entries in the cache
     */
    Enumeration entries()
    {
        return cabEntries.elements();
    }
}
