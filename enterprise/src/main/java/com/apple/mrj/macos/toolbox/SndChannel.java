package com.apple.mrj.macos.toolbox;

import com.apple.mrj.internal.jdirect.TerminationListener;
import com.apple.mrj.internal.jdirect.TerminationServices;
import com.apple.mrj.macos.generated.MemoryFunctions;
import com.apple.mrj.macos.generated.SCStatusStruct;
import com.apple.mrj.macos.generated.SndChannelStruct;
import com.apple.mrj.macos.generated.SoundFunctions;

/**

This class is a wrapper of a Mac Sound Manager channel.

***/


public class SndChannel extends SndChannelStruct implements TerminationListener {

    private boolean created = false;        // if created then must be disposed

    public static final int DEFAULT_QLENGTH = 128;

    public static final short SQUARE_WAVE_SYNTH = 1;
    public static final short WAVE_TABLE_SYNTH = 3;
    public static final short SAMPLED_SYNTH = 5;


    // headers for various command messages

    private static final SndCommand FREQ_CMD          = new SndCommand((short)42);
    private static final SndCommand FREQ_DURATION_CMD = new SndCommand((short)40);
    private static final SndCommand BUFFER_CMD        = new SndCommand((short)81);
    private static final SndCommand SOUND_CMD         = new SndCommand((short)80);
    private static final SndCommand QUIET_CMD         = new SndCommand((short)3);
    private static final SndCommand FLUSH_CMD         = new SndCommand((short)4);
    private static final SndCommand CALLBACK_CMD      = new SndCommand((short)13);

    private static final SCStatusStruct status = new SCStatusStruct();

    SndCallBackListener callBackListener;

    /**
        Create a Sound Channel
        
        @param synth - one of: SQUARE_WAVE_SYNTH, WAVE_TABLE_SYNTH, or SAMPLED_SYNTH
        @param qLength - the size of the SndChannel command queue
    **/
    public SndChannel( short synth, short qLength) throws MacOSError
    {
        super(MemoryFunctions.NewPtrClear(1060+8*qLength));

        if (pointer == 0) throw new OutOfMemoryError();
		
		
		// Make sure there is enough contiguous system memory (17K)
		// before the channel is created.
		
		int contigPointer = MemoryFunctions.NewPtrSys(17408);
		if (contigPointer == 0) throw new OutOfMemoryError();
		MemoryFunctions.DisposePtr(contigPointer);
		
        
        ((SndChannelStruct) this).setQLength(qLength);

        checkResult((int) SoundFunctions.SndNewChannel(new int[] {pointer}, synth, 0, 0));

        created = true;
    }

    public SndChannel(short synth) throws MacOSError
    {
        this(synth, (short)DEFAULT_QLENGTH);
    }

    /**
        Dispose a Sound Channel
    **/
    public void terminate()
    {
        if (pointer != 0) {
            if (created) {
                SoundFunctions.SndDisposeChannel( pointer, true);
            }
            MemoryFunctions.DisposePtr(pointer);
        }
    }

    public void finalize()
    {
        TerminationServices.removeListener(this);
        terminate();
    }

    /**
        Send a command to a Sound Channel
    **/
    public void DoCommand( SndCommand cmd, boolean noWait) throws MacOSError
    {
        checkResult((int) SoundFunctions.SndDoCommand(this, cmd, noWait));
    }

    /**
        Send a command to a Sound Channel immediately instead of queueing it
    **/
    public void DoImmediate( SndCommand cmd) throws MacOSError
    {
        checkResult((int) SoundFunctions.SndDoImmediate(this, cmd));
    }


    /**
        Play a note
        
        @param pitch - MIDI note (60 is middle C).
    **/
    public void PlayNote(int pitch) throws MacOSError
    {
        synchronized (FREQ_CMD) {
            FREQ_CMD.setParam2(pitch);
            DoImmediate( FREQ_CMD);
        }
    }

    /**
        Play a note
        
        @param pitch - MIDI note (60 is middle C)
        @param duration - note duration, doubled before it is sent
    **/
    public void PlayNote(int pitch, short duration) throws MacOSError
    {
        synchronized (FREQ_DURATION_CMD) {
            FREQ_DURATION_CMD.setParam1((short)(duration*2));
            FREQ_DURATION_CMD.setParam2(pitch);
            DoImmediate( FREQ_DURATION_CMD);
        }
    }

    /**
        Play a sound
    **/
    public void PlaySound( SoundHeader sound)
    {
        synchronized (BUFFER_CMD) {
            BUFFER_CMD.setParam2(sound.getPointer());
            DoCommand( BUFFER_CMD, false);
        }
    }

    /**
        Loop a sound continuously
    **/
    public void LoopSound( SoundHeader sound)
    {
        synchronized (SOUND_CMD) {
            SOUND_CMD.setParam2(sound.getPointer());
            DoImmediate( SOUND_CMD);
            PlayNote(60);   // middle C
        }
    }

    /**
        Sends the quiet command immediately
    **/
    public void Quiet() throws MacOSError
    {
        DoImmediate( QUIET_CMD);
    }

    /**
        Sends the flush command immediately
    **/
    public void Flush() throws MacOSError
    {
        DoImmediate( FLUSH_CMD);
    }

    /**
        Returns true if the Sound Queue is busy (non blocking)
    **/
    public boolean Busy() throws MacOSError
    {
        synchronized (status) {
            checkResult(SoundFunctions.SndChannelStatus(this, (short)status.getSize(), status));
            return status.getScChannelBusy();
        }
    }

    public synchronized boolean Full()
    {
        return getQHead()==getQTail();
    }

    /**
        Returns command queue capacity
    **/
    public synchronized short Capacity()
    {
        short i = getQLength();
        short head = getQHead();
        short tail = getQTail();

        if(head==-1) return i;

        short current = 0;

        while(tail++ != head) {
            current++;
            if(tail==i) tail = 0;
        }

        return current;
    }

    /**
        Waits for the Sound Queue to finish playing
    **/
    public synchronized void CallBackWait()
    {
        if (callBackListener==null)
            {
            callBackListener = new SndCallBackListener(this);
            setCallBack(callBackListener.getPointer());
            }

        DoCommand(CALLBACK_CMD, false);

        try {
            wait();
        } catch (InterruptedException e) {
        }
    }

    void checkResult(short error) throws MacOSError
    {
        if ( error!=0 )
            throw new MacOSError(error);
    }

    void checkResult(int error) throws MacOSError
    {
        if ( error!=0 )
            throw new MacOSError(error);
    }
}
