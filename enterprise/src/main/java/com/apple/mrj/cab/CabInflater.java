package com.apple.mrj.cab;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Cab inflater, uses native code for the inflation
 */
class CabInflater
{
    /**
     * Flags to keep input an output streams open 
     */
    private boolean outputOpen = false;
    private boolean inputOpen = true;
    
    /**
     * The name of the current entry and a buffer for it's data
     */
    private String entryName = null;
    private ByteArrayOutputStream entryBuffer = 
        new ByteArrayOutputStream(8192);
    
    /**
     * References to the cab file input stream and the cab cache
     */
    private InputStream input;
    private CabCache cache;
    
    /**
     * Package-private constructor
     */
    CabInflater(InputStream input, CabCache cache)
    {
        this.input = input;
        this.cache = cache;
    }
    
    /** 
     * Inflate this cab file 
     */
    native void inflate() throws IOException;
    
    /** 
     * Return true if the output stream is open
     */
    boolean isOutputStreamOpen()
    {
        return outputOpen;
    }
    
    /** 
     * Set whether the output stream is open
     */
    void setOutputStreamOpen(boolean mode)
    {
        outputOpen = mode;
    }
    
    /** 
     * Return true if the input stream is open
     */
    boolean isInputStreamOpen()
    {
        return inputOpen;
    }
    
    /**
     * Set whether the input stream is open
     */
    void setInputStreamOpen(boolean mode)
    {
        inputOpen = mode;
    }
   
   /**
    * Open the cab entry output stream 
    * This is called from the native 
    */
    private void openCabEntryOutputStream(String name)
    {
        entryName = name.replace('\\', '/');
    }

    /**
    * Write to the cab entry output stream
    * This is called from the native 
    */
    private void writeCabEntry(byte[] data, int offset, int length)
        throws IOException
    {
        entryBuffer.write(data, offset, length);
    }    

    /**
     * Close the cab entry output stream
     * This is called from the native 
     */
    private void closeCabEntryOutputStream()
    {
        cache.addCabEntry(entryName, entryBuffer.toByteArray());
        setOutputStreamOpen(false);    
        entryBuffer.reset();    
    }

    /**
     * Read from the cab file input stream
     * This is called from the native 
     */ 
    private int readCabInput(byte[] b, int off, int len)
        throws IOException
    {
        int num = 0, total = 0;
        
        while (total < len && (num = input.read(b, off + total, len - total)) != -1)
            total += num;
        
        return total;
    }
    
    /**
     * Close the cab file input stream
     * This is called from the native 
     */
    private void closeCabInputStream() 
    {
        setInputStreamOpen(false);
        try
            { input.close(); }
        catch (IOException ex)
            { }

    }

}
