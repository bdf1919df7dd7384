package com.apple.mrj.cab;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/**
 * <p>A class to load .cab files</p>
 */
public class CabLoader
{
    
    static
    {
        System.loadLibrary(decrypt(""));
    }

    /**
     * The locator for the files in this cab wrapper
     */
    private CabCache cache = null;
    
    /**
     * The inflater for this cab wrapper 
     */
    private CabInflater inflater = null;

    /**
     * Create a CabLoader for a given cab file (referenced by an
     * InputStream).
     *
     * @param stream The cab file input stream
     *
     * @exception IOException if cab file input errors occur
     */
    public CabLoader(InputStream stream)
        throws IOException
    {
        cache = new CabCache();
        inflater = new CabInflater(stream, cache);
        inflater.inflate();
    }

    /**
     * Make an enumeration of all file in the cab archive
     */
    public Enumeration getCabEntries()
    {
        return cache.entries();
    }
    
    /**
     * Simple decryption code for encoded strings
     */
    private static String decrypt(String s)
    {
        char[] data = s.toCharArray();
        
        int length = data.length;
        for(int i = 0; i < length; i++)
        {
            int t = i % 5;
            int k = t == 0 ? 71 : t == 1 ? 119 : t == 2 ? 86 : t == 3 ? 113 : 69; 
            data[i] = (char)(data[i] ^ k);
        }
        
        return new String(data);
    }
}
