/*
 * Exposes the Textension text-editing object API to Java as static methods over native entry
 * points. Most operations come in pairs: a public wrapper takes the object as TXNObjectOpaque,
 * unwraps it with OpaqueStruct.getPointer into an int, and unwraps other struct arguments into
 * byte arrays or handles before calling the native overload of the same name. The int pointer that
 * the raw overloads expect is the value TXNNewObject stores in oTXNObject[0], and TXNDeleteObject
 * is the call in this class that takes that object for release. A few functions exist only in raw
 * form, so callers must supply the unwrapped ints themselves.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.jdirect.OpaqueStruct;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.Textension;

public class MacTextEditorFunctions implements Framework, Textension {
    /**
     * The constructor is private and every member is static, so the class is never instantiated
     * and serves only as a namespace for the bindings.
     */
    private MacTextEditorFunctions() {}

    /**
     * No wrapper exists here, so every argument is raw: the file spec and frame travel as byte
     * arrays, and the object and frame ID come back through element 0 of the one-element int
     * arrays passed as oTXNObject and oFrameID, since Java cannot return them through plain int
     * parameters. The int result is passed back unchanged.
     */
    public static native int TXNNewObject(byte[] iFileSpec, int iWindow, byte[] iFrame, int iFrameOptions, int iFileType, int iPermanentEncoding, int iTXNFileCreator, int[] oTXNObject, int[] oFrameID, int iRefCon);
    /**
     * This shows the pattern the wrappers below share: the argument is cast to OpaqueStruct, so
     * passing an object that does not extend it throws ClassCastException, and passing null throws
     * NullPointerException before any native code runs.
     */
    public static void TXNDeleteObject(TXNObjectOpaque itxnObject) {
        TXNDeleteObject(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native void TXNDeleteObject(int itxnObject);
    public static void TXNSetFrameBounds(TXNObjectOpaque itxnObject, int iTop, int iLeft, int iBottom, int iRight, int iFrame) {
        TXNSetFrameBounds(((OpaqueStruct)itxnObject).getPointer(), iTop, iLeft, iBottom, iRight, iFrame);
    }
    public static native void TXNSetFrameBounds(int itxnObject, int iTop, int iLeft, int iBottom, int iRight, int iFrame);
    /**
     * The font table and its entry count are passed separately, so nothing on the Java side checks
     * that the count matches the array length.
     */
    public static native int TXNInitTextension(byte[] iDefaultFonts, int iCountDefaultFonts, int iUsageFlags);
    public static native void TXNTerminateTextension();
    /**
     * The event struct is flattened with ByteArrayStruct.getByteArray, so the native side receives
     * the event's bytes rather than a Java object.
     */
    public static void TXNKeyDown(TXNObjectOpaque itxnObject, EventRecordStruct iEvent) {
        TXNKeyDown(((OpaqueStruct)itxnObject).getPointer(), ((ByteArrayStruct)iEvent).getByteArray());
    }
    public static native void TXNKeyDown(int itxnObject, byte[] iEvent);
    /**
     * The cursor region is passed as a raw handle from HandleStruct.getHandle, unlike events and
     * rects, which go over as byte arrays.
     */
    public static void TXNAdjustCursor(TXNObjectOpaque itxnObject, MacRegionStruct ioCursorRgn) {
        TXNAdjustCursor(((OpaqueStruct)itxnObject).getPointer(), ((HandleStruct)ioCursorRgn).getHandle());
    }
    public static native void TXNAdjustCursor(int itxnObject, int ioCursorRgn);
    public static void TXNClick(TXNObjectOpaque itxnObject, EventRecordStruct iEvent) {
        TXNClick(((OpaqueStruct)itxnObject).getPointer(), ((ByteArrayStruct)iEvent).getByteArray());
    }
    public static native void TXNClick(int itxnObject, byte[] iEvent);
    /**
     * This is the one wrapper in this class that tolerates a null object: it sends 0 in place of a
     * pointer. The event argument is still cast without a check, so a null iEvent throws.
     */
    public static boolean TXNTSMCheck(TXNObjectOpaque itxnObject, EventRecordStruct iEvent) {
        return TXNTSMCheck(itxnObject != null ? ((OpaqueStruct)itxnObject).getPointer() : 0, ((ByteArrayStruct)iEvent).getByteArray());
    }
    public static native boolean TXNTSMCheck(int itxnObject, byte[] iEvent);
    public static void TXNSelectAll(TXNObjectOpaque itxnObject) {
        TXNSelectAll(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native void TXNSelectAll(int itxnObject);
    public static void TXNFocus(TXNObjectOpaque itxnObject, boolean iBecomingFocused) {
        TXNFocus(((OpaqueStruct)itxnObject).getPointer(), iBecomingFocused);
    }
    public static native void TXNFocus(int itxnObject, boolean iBecomingFocused);
    /**
     * Only the raw form exists, so callers pass both the object pointer and the graphics world as
     * ints.
     */
    public static native void TXNDraw(int itxnObject, int iGWorld);
    public static int TXNGetSleepTicks(TXNObjectOpaque itxnObject) {
        return TXNGetSleepTicks(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native int TXNGetSleepTicks(int itxnObject);
    public static void TXNIdle(TXNObjectOpaque itxnObject) {
        TXNIdle(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native void TXNIdle(int itxnObject);
    /**
     * The undo name comes back in oUndoName, which is routed through NonNullArray.assert_ before
     * the native call. The boolean result is returned as is.
     */
    public static boolean TXNCanUndo(TXNObjectOpaque itxnObject, int[] oUndoName) {
        return TXNCanUndo(((OpaqueStruct)itxnObject).getPointer(), NonNullArray.assert_(oUndoName));
    }
    public static native boolean TXNCanUndo(int itxnObject, int[] oUndoName);
    public static void TXNUndo(TXNObjectOpaque itxnObject) {
        TXNUndo(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native void TXNUndo(int itxnObject);
    public static boolean TXNCanRedo(TXNObjectOpaque itxnObject, int[] oRedoName) {
        return TXNCanRedo(((OpaqueStruct)itxnObject).getPointer(), NonNullArray.assert_(oRedoName));
    }
    public static native boolean TXNCanRedo(int itxnObject, int[] oRedoName);
    public static void TXNRedo(TXNObjectOpaque itxnObject) {
        TXNRedo(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native void TXNRedo(int itxnObject);
    /**
     * Cut, Copy and Paste return the native int status unchanged. The wrapper does not inspect or
     * translate it.
     */
    public static int TXNCut(TXNObjectOpaque itxnObject) {
        return TXNCut(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native int TXNCut(int itxnObject);
    public static int TXNCopy(TXNObjectOpaque itxnObject) {
        return TXNCopy(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native int TXNCopy(int itxnObject);
    public static int TXNPaste(TXNObjectOpaque itxnObject) {
        return TXNPaste(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native int TXNPaste(int itxnObject);
    /**
     * The two offsets arrive through separate out arrays, each passed through
     * NonNullArray.assert_. Reading element 0 of each afterwards gives the start and end of the
     * selection.
     */
    public static void TXNGetSelection(TXNObjectOpaque itxnObject, int[] oSelectionStart, int[] oSelectionEnd) {
        TXNGetSelection(((OpaqueStruct)itxnObject).getPointer(), NonNullArray.assert_(oSelectionStart), NonNullArray.assert_(oSelectionEnd));
    }
    public static native void TXNGetSelection(int itxnObject, int[] oSelectionStart, int[] oSelectionEnd);
    public static void TXNShowSelection(TXNObjectOpaque itxnObject, boolean iShowEnd) {
        TXNShowSelection(((OpaqueStruct)itxnObject).getPointer(), iShowEnd);
    }
    public static native void TXNShowSelection(int itxnObject, boolean iShowEnd);
    public static boolean TXNIsSelectionEmpty(TXNObjectOpaque itxnObject) {
        return TXNIsSelectionEmpty(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native boolean TXNIsSelectionEmpty(int itxnObject);
    public static int TXNSetSelection(TXNObjectOpaque itxnObject, int iSelectionStart, int iSelectionEnd) {
        return TXNSetSelection(((OpaqueStruct)itxnObject).getPointer(), iSelectionStart, iSelectionEnd);
    }
    public static native int TXNSetSelection(int itxnObject, int iSelectionStart, int iSelectionEnd);
    /**
     * The attribute count travels apart from the attribute byte array, so the wrapper does not
     * verify that the two agree. The offsets bound the range the attributes apply to.
     */
    public static int TXNSetTypeAttributes(TXNObjectOpaque itxnObject, int iNumberTypeAttributes, byte[] iTypeAttr, int iStartOffset, int iEndOffset) {
        return TXNSetTypeAttributes(((OpaqueStruct)itxnObject).getPointer(), iNumberTypeAttributes, NonNullArray.assert_(iTypeAttr), iStartOffset, iEndOffset);
    }
    public static native int TXNSetTypeAttributes(int itxnObject, int iNumberTypeAttributes, byte[] iTypeAttr, int iStartOffset, int iEndOffset);
    /**
     * The tags and their data are paired only by position and by iControlCount. The wrapper passes
     * both arrays through NonNullArray.assert_ but does not check their lengths against the count.
     */
    public static int TXNSetTXNObjectControls(TXNObjectOpaque itxnObject, boolean clearAll, int iControlCount, int[] iControlTags, byte[] iControlData) {
        return TXNSetTXNObjectControls(((OpaqueStruct)itxnObject).getPointer(), clearAll, iControlCount, NonNullArray.assert_(iControlTags), NonNullArray.assert_(iControlData));
    }
    public static native int TXNSetTXNObjectControls(int itxnObject, boolean clearAll, int iControlCount, int[] iControlTags, byte[] iControlData);
    /**
     * The getter mirrors the setter's layout, with the caller-supplied oControlData buffer
     * receiving the values for the listed tags.
     */
    public static int TXNGetTXNObjectControls(TXNObjectOpaque itxnObject, int iControlCount, int[] iControlTags, byte[] oControlData) {
        return TXNGetTXNObjectControls(((OpaqueStruct)itxnObject).getPointer(), iControlCount, NonNullArray.assert_(iControlTags), NonNullArray.assert_(oControlData));
    }
    public static native int TXNGetTXNObjectControls(int itxnObject, int iControlCount, int[] iControlTags, byte[] oControlData);
    /**
     * The data handle comes back in oDataHandle[0] as a raw int handle. The Java side neither
     * wraps nor frees it.
     */
    public static int TXNGetDataEncoded(TXNObjectOpaque itxnObject, int iStartOffset, int iEndOffset, int[] oDataHandle, int iEncoding) {
        return TXNGetDataEncoded(((OpaqueStruct)itxnObject).getPointer(), iStartOffset, iEndOffset, NonNullArray.assert_(oDataHandle), iEncoding);
    }
    public static native int TXNGetDataEncoded(int itxnObject, int iStartOffset, int iEndOffset, int[] oDataHandle, int iEncoding);
    /**
     * TXNSetData has three native overloads that differ only in how the data is passed: a raw
     * address, a byte array, or a char array. Only the char array form has an opaque-object
     * wrapper.
     */
    public static native int TXNSetData(int itxnObject, int iDataType, int iDataPtr, int iDataSize, int iStartOffset, int iEndOffset);
    public static native int TXNSetData(int itxnObject, int iDataType, byte[] iDataPtr, int iDataSize, int iStartOffset, int iEndOffset);
    public static int TXNSetData(TXNObjectOpaque itxnObject, int iDataType, char[] iDataPtr, int iDataSize, int iStartOffset, int iEndOffset) {
        return TXNSetData(((OpaqueStruct)itxnObject).getPointer(), iDataType, NonNullArray.assert_(iDataPtr), iDataSize, iStartOffset, iEndOffset);
    }
    public static native int TXNSetData(int itxnObject, int iDataType, char[] iDataPtr, int iDataSize, int iStartOffset, int iEndOffset);
    public static int TXNGetChangeCount(TXNObjectOpaque itxnObject) {
        return TXNGetChangeCount(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native int TXNGetChangeCount(int itxnObject);
    /**
     * Both scrap conversions take no object and act on the shared scrap rather than on any one
     * editor.
     */
    public static native int TXNConvertToPublicScrap();
    public static native int TXNConvertFromPublicScrap();
    /**
     * The rect struct is handed over as the byte array returned by getByteArray.
     */
    public static void TXNGetViewRect(TXNObjectOpaque itxnObject, RectStruct oRect) {
        TXNGetViewRect(((OpaqueStruct)itxnObject).getPointer(), ((ByteArrayStruct)oRect).getByteArray());
    }
    public static native void TXNGetViewRect(int itxnObject, byte[] oRect);
    public static int TXNSetFontDefaults(TXNObjectOpaque itxnObject, int iScriptCount, byte[] iScriptUsageTable) {
        return TXNSetFontDefaults(((OpaqueStruct)itxnObject).getPointer(), iScriptCount, NonNullArray.assert_(iScriptUsageTable));
    }
    public static native int TXNSetFontDefaults(int itxnObject, int iScriptCount, byte[] iScriptUsageTable);
    /**
     * This call is raw only: the object, the window and the flag telling whether it is an actual
     * window are passed directly.
     */
    public static native int TXNAttachObjectToWindow(int itxnObject, int iMacWindow, boolean iIsActualWindow);
    public static boolean TXNIsObjectAttachedToWindow(TXNObjectOpaque itxnObject) {
        return TXNIsObjectAttachedToWindow(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native boolean TXNIsObjectAttachedToWindow(int itxnObject);
    /**
     * The drag tracker and receiver are raw only and return a short result code straight from
     * native.
     */
    public static native short TXNDragTracker(int itxnObject, int theDrag, short theRegion, int theAction, int dragGrayRgn, boolean written);
    public static native short TXNDragReceiver(int itxnObject, int message, int hilite, int theAction, boolean written);
    /**
     * The scrollbar state is narrowed to a byte at the Java boundary, so callers must fit it into
     * that range.
     */
    public static int TXNActivate(TXNObjectOpaque itxnObject, int iFrameID, byte scrollbarState) {
        return TXNActivate(((OpaqueStruct)itxnObject).getPointer(), iFrameID, scrollbarState);
    }
    public static native int TXNActivate(int itxnObject, int iFrameID, byte scrollbarState);
    /**
     * The background is passed as the struct's byte array, following the same pattern as the event
     * and rect arguments.
     */
    public static int TXNSetBackground(TXNObjectOpaque itxnObject, TXNBackgroundStruct iTXNBackground) {
        return TXNSetBackground(((OpaqueStruct)itxnObject).getPointer(), ((ByteArrayStruct)iTXNBackground).getByteArray());
    }
    public static native int TXNSetBackground(int itxnObject, byte[] iTXNBackground);
    /**
     * The echo character is a Java char passed alongside an encoding value, and iOn switches the
     * mode on or off.
     */
    public static int TXNEchoMode(TXNObjectOpaque itxnObject, char iEchoCharacter, int iEncoding, boolean iOn) {
        return TXNEchoMode(((OpaqueStruct)itxnObject).getPointer(), iEchoCharacter, iEncoding, iOn);
    }
    public static native int TXNEchoMode(int itxnObject, char iEchoCharacter, int iEncoding, boolean iOn);
}
