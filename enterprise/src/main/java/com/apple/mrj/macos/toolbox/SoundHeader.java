/*
 * Holds a sampled-sound header in a natively allocated block, with the 8-bit sample bytes stored
 * right after the header fields. The constructors fill in the header fields and copy any samples
 * in. setSamples can later replace the samples, and finalize frees the block.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.internal.jdirect.ArrayCopy;
import com.apple.mrj.macos.generated.SoundConstants;
import com.apple.mrj.macos.generated.SoundHeaderStruct;

/**
    Sampled Sound Header
**/

public class SoundHeader extends SoundHeaderStruct implements SoundConstants
{

    /**
      @param buf 8 bit sound samples
      @param length number of samples in buf
      @param sampleRate sample rate
      @param loopStart
      @param loopEnd
    **/
    public SoundHeader(byte[] buf, int length, int sampleRate, int loopStart, int loopEnd)
    {
        // The block is 24 plus length bytes, and samples are written starting at offset 22.
        super(VMFunctions.sysMalloc(24+length));	// private GC via finalize()
        this.setSamplePtr(0);
        this.setLength(length);
        this.setSampleRate(sampleRate);
        this.setLoopStart(loopStart);
        this.setLoopEnd(loopEnd);
        this.setEncode((byte)0);
        // Note 60 is the same middle C that SndChannel.LoopSound sends after its sound command.
        this.setBaseFrequency((byte)60);
        
        // With a null buffer the sample area is left as allocated, to be filled later through
        // setSamples.
        if (buf!=null)
            ArrayCopy.copyArrayToPointer(buf, 0, this.pointer, 22, length);
    }

	protected void finalize()
    {
		// The pointer is cleared before the free, so a second finalize call finds zero and frees
		// nothing.
		int saveAddr = pointer;
    	pointer = 0;	// sanity check
    	if (saveAddr!=0) VMFunctions.sysFree(saveAddr);
    }


    public SoundHeader(byte[] buf, int length, int sampleRate)
    {
        // The loop covers the whole buffer; for example, a length of 1000 gives a loop from 0 to
        // 999.
        this(buf, length, sampleRate, 0, length-1);
    }


    public SoundHeader(int length, int sampleRate)
    {
        this(null, length, sampleRate, 0, length-1);
    }


    public void setSamples(byte[] buf, int length)
    {
        // The loop end follows the new length, and the loop start is left unchanged.
        this.setLength(length);
        this.setLoopEnd(length-1);
        
        ArrayCopy.copyArrayToPointer(buf, 0, this.pointer, 22, length);
    }
}
