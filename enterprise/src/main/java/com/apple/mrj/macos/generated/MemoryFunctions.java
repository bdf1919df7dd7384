/*
 * Exposes Memory Manager calls as static natives that take raw int pointers and handles. Nothing
 * on the Java side tracks ownership, so freeing each result with DisposePtr or DisposeHandle, and
 * locking handles around direct access, falls to the caller.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.DriverServicesLib;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class MemoryFunctions implements DriverServicesLib, Framework, InterfaceLib {
    private MemoryFunctions() {}

    public static native short MemError();
    public static native int NewHandle(int byteCount);
    public static native int NewHandleClear(int byteCount);
    public static native int NewPtr(int byteCount);
    public static native int NewPtrSys(int byteCount);
    public static native int NewPtrClear(int byteCount);
    public static native void HLock(int h);
    public static native void HUnlock(int h);
    public static native void HPurge(int h);
    public static native void HNoPurge(int h);
    /**
     * The result code is written to resultCode[0], and the handle is returned as an int.
     */
    public static native int TempNewHandle(int logicalSize, short[] resultCode);
    public static native void DisposePtr(int p);
    public static native int GetPtrSize(int p);
    public static native void DisposeHandle(int h);
    public static native void SetHandleSize(int h, int newSize);
    public static native int GetHandleSize(int h);
    /**
     * The source bytes come either from a raw address or from a Java byte array. size is passed
     * separately and is not checked against the array length.
     */
    public static native short PtrAndHand(int srcPtr, int destHandle, int size);
    public static native short PtrAndHand(byte[] srcPtr, int destHandle, int size);
}
