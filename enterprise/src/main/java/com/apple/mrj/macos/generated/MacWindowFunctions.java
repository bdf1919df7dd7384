/*
 * Binds Window Manager calls to Java as static methods. Windows are mostly raw int pointers; where
 * a wrapper takes a GrafPortStruct it unwraps it with PointerStruct.getPointer. Rects travel as
 * byte arrays and regions as handles, and points are reduced to a single int by
 * PointStruct.getValue. Calls such as BeginUpdate and EndUpdate are separate natives, so the
 * caller is responsible for pairing them.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.libraries.AppearanceLib;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.WindowsLib;

public class MacWindowFunctions implements AppearanceLib, WindowsLib, Framework, InterfaceLib {
    private MacWindowFunctions() {}

    /**
     * The two overloads differ only in the window storage argument: it is either a raw address or
     * a byte array.
     */
    public static native int NewCWindow(int wStorage, byte[] boundsRect, byte[] title, boolean visible, short procID, int behind, boolean goAwayFlag, int refCon);
    public static native int NewCWindow(byte[] wStorage, byte[] boundsRect, byte[] title, boolean visible, short procID, int behind, boolean goAwayFlag, int refCon);
    public static native void DisposeWindow(int theWindow);
    /**
     * The window under the point comes back in theWindow[0]. The short result is the part code
     * reported by the native call.
     */
    public static short FindWindow(PointStruct thePoint, int[] theWindow) {
        return FindWindow(thePoint.getValue(), NonNullArray.assert_(theWindow));
    }
    public static native short FindWindow(int thePoint, int[] theWindow);
    public static native int FrontWindow();
    public static native void BringToFront(int theWindow);
    public static native void SendBehind(int theWindow, int behindWindow);
    public static native void SelectWindow(int theWindow);
    public static native void HiliteWindow(int theWindow, boolean fHilite);
    /**
     * InvalRect and ValidRect pass rect structs as byte arrays, while InvalRgn and ValidRgn pass
     * region handles. The pairs differ only in the argument form.
     */
    public static void InvalRect(RectStruct badRect) {
        InvalRect(((ByteArrayStruct)badRect).getByteArray());
    }
    public static native void InvalRect(byte[] badRect);
    public static void InvalRgn(MacRegionStruct badRgn) {
        InvalRgn(((HandleStruct)badRgn).getHandle());
    }
    public static native void InvalRgn(int badRgn);
    public static void ValidRect(RectStruct goodRect) {
        ValidRect(((ByteArrayStruct)goodRect).getByteArray());
    }
    public static native void ValidRect(byte[] goodRect);
    public static void ValidRgn(MacRegionStruct goodRgn) {
        ValidRgn(((HandleStruct)goodRgn).getHandle());
    }
    public static native void ValidRgn(int goodRgn);
    /**
     * These are bare natives, and no Java code here enforces that each BeginUpdate is followed by
     * an EndUpdate for the same window.
     */
    public static native void BeginUpdate(int theWindow);
    public static native void EndUpdate(int theWindow);
    public static native void DrawGrowIcon(int theWindow);
    public static native void SetWTitle(int theWindow, byte[] title);
    public static native void GetWTitle(int theWindow, byte[] title);
    public static native void MoveWindow(int theWindow, short hGlobal, short vGlobal, boolean front);
    public static native void SizeWindow(int theWindow, short w, short h, boolean fUpdate);
    /**
     * A null bBox is allowed and becomes a null array. The window and the start point are
     * dereferenced without a check, so passing null for either throws.
     */
    public static int GrowWindow(GrafPortStruct theWindow, PointStruct startPt, RectStruct bBox) {
        return GrowWindow(((PointerStruct)theWindow).getPointer(), startPt.getValue(), bBox != null ? ((ByteArrayStruct)bBox).getByteArray() : null);
    }
    public static native int GrowWindow(int theWindow, int startPt, byte[] bBox);
    /**
     * This follows the same null rule as GrowWindow: only the bounds rect may be null.
     */
    public static void DragWindow(GrafPortStruct theWindow, PointStruct startPt, RectStruct boundsRect) {
        DragWindow(((PointerStruct)theWindow).getPointer(), startPt.getValue(), boundsRect != null ? ((ByteArrayStruct)boundsRect).getByteArray() : null);
    }
    public static native void DragWindow(int theWindow, int startPt, byte[] boundsRect);
    public static native void ZoomWindow(int theWindow, short partCode, boolean front);
    public static native boolean IsWindowCollapsed(int theWindow);
    public static native void HideWindow(int theWindow);
    public static native void ShowWindow(int theWindow);
    public static native void ShowHide(int theWindow, boolean showFlag);
    /**
     * The point is passed packed into one int, and the int result is returned as is.
     */
    public static int PinRect(RectStruct theRect, PointStruct thePt) {
        return PinRect(((ByteArrayStruct)theRect).getByteArray(), thePt.getValue());
    }
    public static native int PinRect(byte[] theRect, int thePt);
    /**
     * TrackBox and TrackGoAway return the native boolean directly. A null window or point throws
     * before the call.
     */
    public static boolean TrackBox(GrafPortStruct theWindow, PointStruct thePt, short partCode) {
        return TrackBox(((PointerStruct)theWindow).getPointer(), thePt.getValue(), partCode);
    }
    public static native boolean TrackBox(int theWindow, int thePt, short partCode);
    public static boolean TrackGoAway(GrafPortStruct theWindow, PointStruct thePt) {
        return TrackGoAway(((PointerStruct)theWindow).getPointer(), thePt.getValue());
    }
    public static native boolean TrackGoAway(int theWindow, int thePt);
}
