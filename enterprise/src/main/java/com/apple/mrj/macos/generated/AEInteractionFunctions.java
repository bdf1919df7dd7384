/*
 * Exposes Apple Event sending and current-event control as static methods. Each public wrapper
 * reduces AppleEventStruct arguments to their byte arrays and optional closure UPPs to their int
 * proc values, then calls the native overload of the same name and returns its short status. The
 * suspend, resume, get and set calls act on the event the Apple Event Manager is currently
 * handling, so AEResumeTheCurrentEvent is meant to follow an earlier AESuspendTheCurrentEvent for
 * the same event.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class AEInteractionFunctions implements Framework, InterfaceLib
{
    /**
     * Private constructor, only static members are used
     */
    private AEInteractionFunctions()
    {
    }

    /**
     * Send an AE
     */
    public static short AESend(
        AppleEventStruct theAppleEvent,
        AppleEventStruct reply,
        int sendMode,
        short servicePriority,
        int timeOutInTicks,
        AEIdleClosureUPP idleProc,
        AEFilterClosureUPP filterProc)
    {
        // Only idleProc and filterProc may be null; each becomes 0. A null event or reply throws
        // NullPointerException before the send.
        return AESend(theAppleEvent.getByteArray(), reply.getByteArray(), sendMode, 
            servicePriority, timeOutInTicks, 
            idleProc != null ? idleProc.getProc() : 0,
            filterProc != null ? filterProc.getProc() : 0); 
    }
    
    public static native short AESend(
        byte[] theAppleEvent,
        byte[] reply,
        int sendMode,
        short servicePriority,
        int timeOutInTicks,
        int idleProc,
        int filterProc);

    /**
     * suspend AE
     */
    public static short AESuspendTheCurrentEvent(
        AppleEventStruct theAppleEvent)
    {
        return AESuspendTheCurrentEvent(theAppleEvent.getByteArray());
    }

    public static native short AESuspendTheCurrentEvent(
        byte[] theAppleEvent);
        
    /**
     * resume AE 
     */
    public static short AEResumeTheCurrentEvent(
        AppleEventStruct theAppleEvent,
        AppleEventStruct reply,
        AEEventHandlerClosureUPP theUPP,
        int theRefcon)
    {
        // A null theUPP is passed as 0, and theRefcon is passed through unchanged.
        return AEResumeTheCurrentEvent(theAppleEvent.getByteArray(), reply.getByteArray(),
            theUPP != null ? theUPP.getProc() : 0, theRefcon); 
    }

    public static native short AEResumeTheCurrentEvent(
        byte[] theAppleEvent,
        byte[] reply,
        int theUPP,
        int theRefcon);
        
        
    /**
        Get the current AE
     */
    public static short AEGetTheCurrentEvent(
        AppleEventStruct theAppleEvent)
    {
        // theAppleEvent is the output buffer native code fills with the current event's
        // descriptor.
        return AEGetTheCurrentEvent(theAppleEvent.getByteArray());
    }
    
    public static native short AEGetTheCurrentEvent(
        byte[] theAppleEvent);
        
    /**
        Set the current AE
     */
    public static short AESetTheCurrentEvent(
        AppleEventStruct theAppleEvent)
    {
        return AESetTheCurrentEvent(theAppleEvent.getByteArray());
    }
    
    /**
     * Takes the same byte[] form that AEGetTheCurrentEvent fills.
     */
    public static native short AESetTheCurrentEvent(
        byte[] theAppleEvent);

}
