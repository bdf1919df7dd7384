/*
 * Binds further Textension functions to Java, using the same wrapper-over-native pairing as the
 * public text-editor bindings. Each wrapper unwraps TXNObjectOpaque into its int pointer and
 * converts the other arguments before calling the native overload.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.MethodClosureUPP;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.jdirect.OpaqueStruct;
import com.apple.mrj.macos.libraries.Textension;

public class MacTextEditorPrivFunctions implements Textension {
    private MacTextEditorPrivFunctions() {}

    /**
     * The filter closure is converted to a procedure pointer with MethodClosureUPP.getProc. A null
     * object or closure throws before the native call runs.
     */
    public static int TXNSetDataFilter(TXNObjectOpaque itxnObject, TXNIncomingDataFilterClosureUPP iIncomingVectorProcPtr, int iPermMode) {
        return TXNSetDataFilter(((OpaqueStruct)itxnObject).getPointer(), ((MethodClosureUPP)iIncomingVectorProcPtr).getProc(), iPermMode);
    }
    public static native int TXNSetDataFilter(int itxnObject, int iIncomingVectorProcPtr, int iPermMode);
    /**
     * The reference handle comes back in element 0 of oRefconHandle, which is passed through
     * NonNullArray.assert_.
     */
    public static int TXNGetReferencedData(TXNObjectOpaque itxnObject, int iStartOffset, int iEndOffset, int[] oRefconHandle) {
        return TXNGetReferencedData(((OpaqueStruct)itxnObject).getPointer(), iStartOffset, iEndOffset, NonNullArray.assert_(oRefconHandle));
    }
    public static native int TXNGetReferencedData(int itxnObject, int iStartOffset, int iEndOffset, int[] oRefconHandle);
    public static void TXNEmptyUndoStack(TXNObjectOpaque itxnObject) {
        TXNEmptyUndoStack(((OpaqueStruct)itxnObject).getPointer());
    }
    public static native void TXNEmptyUndoStack(int itxnObject);
    /**
     * A null event is allowed and becomes a null byte array. The Unicode buffer, however, always
     * goes through NonNullArray.assert_, and iCharCount is passed separately from the buffer
     * length.
     */
    public static int TXNPsuedoUnicodeKeyDown(TXNObjectOpaque itxnObject, EventRecordStruct iEvent, char[] iUnicodeBuffer, int iCharCount) {
        return TXNPsuedoUnicodeKeyDown(((OpaqueStruct)itxnObject).getPointer(), iEvent != null ? ((ByteArrayStruct)iEvent).getByteArray() : null, NonNullArray.assert_(iUnicodeBuffer), iCharCount);
    }
    public static native int TXNPsuedoUnicodeKeyDown(int itxnObject, byte[] iEvent, char[] iUnicodeBuffer, int iCharCount);
}
