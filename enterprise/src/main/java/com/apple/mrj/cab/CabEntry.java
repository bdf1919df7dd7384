package com.apple.mrj.cab;

import java.io.ByteArrayInputStream;

/**
 * A single entry from a cab file cache
 */
public class CabEntry
{
    private String              name;
    
    private byte[]              data;
    
    private ByteArrayInputStream stream = null;

    /**
     * Package-private constructor, used by the cab cache
     */
    CabEntry(String name, byte[] data)
    {
        this.name = name;
        this.data = data;
    }

    /**
     * Read from the cab entry.  Returns -1 at the end of the entry
     */    
    public int read(byte[] b, int offset, int length)
    {
        if (stream == null)
            resetInputStream();
        return stream.read(b, offset, length);
    }
    
    /**
     * Return the name of the entry
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Reset the cab entry input stream back to the beginning
     */
    public void resetInputStream()
    {
        stream = new ByteArrayInputStream(data);
    }
    
}
