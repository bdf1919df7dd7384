/*
 * Exposes event and input calls as static natives. Convenience overloads take struct wrapper
 * objects, unwrap them into the byte arrays, int pointers or handles that the native overloads
 * expect, and then delegate. EventRecordStruct arguments travel as their byte array, so the native
 * call sees the 16-byte layout that EventRecordStruct reads.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class EventFunctions implements Framework, InterfaceLib
{
	private EventFunctions() {}

	public static void GetMouse(PointStruct mouse)
	{
	    // The cast needs mouse to be a ByteArrayStruct at run time, otherwise it throws
	    // ClassCastException. A null argument passes the cast and then fails with
	    // NullPointerException on getByteArray.
	    GetMouse(((ByteArrayStruct)mouse).getByteArray());
	}

	public static native void GetMouse(byte[] mouse);


	public static native boolean Button();


	public static native boolean StillDown();


	public static native boolean WaitMouseUp();
	public static native int TickCount();


	/**
	 * state is a one-element array so the native side can read the value and update it, carrying
	 * it from one call to the next.
	 */
	public static native int KeyTranslate(int transData, short keycode, /* IntPointerByRef */ int[] state);

	public static native int KeyTranslate(byte[] transData, short keycode, /* IntPointerByRef */ int[] state);
	public static native int GetCaretTime();


	public static native void GetKeys(byte[] theKeys);
	public static native int GetDblTime();


	public static native void SetEventMask(short theMask);

	public static boolean GetNextEvent(short eventMask, EventRecordStruct theEvent)
	{
	    return GetNextEvent(eventMask, ((ByteArrayStruct)theEvent).getByteArray());
	}

	public static native boolean GetNextEvent(short eventMask, byte[] theEvent);

	public static boolean WaitNextEvent(short eventMask, EventRecordStruct theEvent, int sleep, MacRegionStruct mouseRgn)
	{
	    // A null mouseRgn is sent as handle 0 instead of being dereferenced; theEvent has no such
	    // guard and must be non-null.
	    return WaitNextEvent(eventMask, ((ByteArrayStruct)theEvent).getByteArray(), sleep, (mouseRgn != null) ? ((HandleStruct)mouseRgn).getHandle() : 0);
	}

	public static native boolean WaitNextEvent(short eventMask, byte[] theEvent, int sleep, int mouseRgn);

	public static boolean EventAvail(short eventMask, EventRecordStruct theEvent)
	{
	    return EventAvail(eventMask, ((ByteArrayStruct)theEvent).getByteArray());
	}

	public static native boolean EventAvail(short eventMask, byte[] theEvent);

	public static boolean OSEventAvail(short eventMask, EventRecordStruct theEvent)
	{
	    return OSEventAvail(eventMask, ((ByteArrayStruct)theEvent).getByteArray());
	}

	public static native boolean OSEventAvail(short eventMask, byte[] theEvent);

	public static boolean GetOSEvent(short eventMask, EventRecordStruct theEvent)
	{
	    return GetOSEvent(eventMask, ((ByteArrayStruct)theEvent).getByteArray());
	}

	public static native boolean GetOSEvent(short eventMask, byte[] theEvent);
	public static native void FlushEvents(short theMask, short theStopMask);


	public static void SystemClick(EventRecordStruct theEvent, GrafPortStruct theWindow)
	{
	    // theWindow is unwrapped as a PointerStruct into its int pointer, while theEvent goes over
	    // as its byte array.
	    SystemClick(((ByteArrayStruct)theEvent).getByteArray(), ((PointerStruct)theWindow).getPointer());
	}

	public static native void SystemClick(byte[] theEvent, int theWindow);
	public static native void SystemTask();


	public static boolean IsCmdChar(EventRecordStruct theEvent, short testChar)
	{
	    return IsCmdChar(((ByteArrayStruct)theEvent).getByteArray(), testChar);
	}

	public static native boolean IsCmdChar(byte[] theEvent, short testChar);
}
