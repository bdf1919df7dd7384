package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class ListFunctions implements InterfaceLib, fw {
    private ListFunctions() {}

    /**
     * LNew inline conversion
     */
    public static int LNew(RectStruct rView, ListBoundsStruct dataBounds, PointStruct cellSize, short procID, GrafPortStruct theWindow, boolean drawIt, boolean hScroll, boolean vScroll, boolean grow) {
        return LNew(rView.getByteArray(), dataBounds.getByteArray(), cellSize.getValue(), procID, theWindow.getPointer(), drawIt, hScroll, vScroll, grow);
    }

    /**
     * Native method entry point
     */
    public static native int LNew(byte[] rView, byte[] dataBounds, int cellSize, short procID, int theWindow, boolean drawIt, boolean hScroll, boolean vScroll, boolean grow);

    /**
     * LDispose inline conversion
     */
    public static void LDispose(ListRecStruct lSt) {
        LDispose(lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LDispose(int lSt);

    /**
     * LAddColumn inline conversion
     */
    public static short LAddColumn(short count, short colNum, ListRecStruct lSt) {
        return LAddColumn(count, colNum, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native short LAddColumn(short count, short colNum, int lSt);

    /**
     * LAddRow inline conversion
     */
    public static short LAddRow(short count, short rowNum, ListRecStruct lSt) {
        return LAddRow(count, rowNum, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native short LAddRow(short count, short rowNum, int lSt);

    /**
     * LDelColumn inline conversion
     */
    public static void LDelColumn(short count, short colNum, ListRecStruct lSt) {
        LDelColumn(count, colNum, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LDelColumn(short count, short colNum, int lSt);

    /**
     * LDelRow inline conversion
     */
    public static void LDelRow(short count, short rowNum, ListRecStruct lSt) {
        LDelRow(count, rowNum, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LDelRow(short count, short rowNum, int lSt);

    /**
     * LGetSelect inline conversion
     */
    public static boolean LGetSelect(boolean next, CellStruct theCell, ListRecStruct lSt) {
        return LGetSelect(next, theCell.getByteArray(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native boolean LGetSelect(boolean next, byte[] theCell, int lSt);

    /**
     * LLastClick inline conversion
     */
    public static void LLastClick(CellStruct lastClick, ListRecStruct lSt) {
        LLastClick(lastClick.getByteArray(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LLastClick(byte[] lastClick, int lSt);

    /**
     * LNextCell inline conversion
     */
    public static boolean LNextCell(boolean hNext, boolean vNext, CellStruct theCell, ListRecStruct lSt) {
        return LNextCell(hNext, vNext, theCell.getByteArray(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native boolean LNextCell(boolean hNext, boolean vNext, byte[] theCell, int lSt);

    /**
     * LSearch inline conversion
     */
    public static boolean LSearch(int dataPtr, short dataLen, ListSearchClosureUPP compareProc, CellStruct theCell, ListRecStruct lSt) {
        return LSearch(dataPtr, dataLen, compareProc.getProc(), theCell.getByteArray(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native boolean LSearch(int dataPtr, short dataLen, int compareProc, byte[] theCell, int lSt);

    /**
     * LSearch inline conversion
     */
    public static boolean LSearch(byte[] dataPtr, short dataLen, ListSearchClosureUPP compareProc, CellStruct theCell, ListRecStruct lSt) {
        return LSearch(dataPtr, dataLen, compareProc.getProc(), theCell.getByteArray(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native boolean LSearch(byte[] dataPtr, short dataLen, int compareProc, byte[] theCell, int lSt);

    /**
     * LSize inline conversion
     */
    public static void LSize(short width, short height, ListRecStruct lSt) {
        LSize(width, height, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LSize(short width, short height, int lSt);

    /**
     * LSetDrawingMode inline conversion
     */
    public static void LSetDrawingMode(boolean drawIt, ListRecStruct lSt) {
        LSetDrawingMode(drawIt, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LSetDrawingMode(boolean drawIt, int lSt);

    /**
     * LScroll inline conversion
     */
    public static void LScroll(short dCols, short dRows, ListRecStruct lSt) {
        LScroll(dCols, dRows, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LScroll(short dCols, short dRows, int lSt);

    /**
     * LAutoScroll inline conversion
     */
    public static void LAutoScroll(ListRecStruct lSt) {
        LAutoScroll(lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LAutoScroll(int lSt);

    /**
     * LUpdate inline conversion
     */
    public static void LUpdate(MacRegionStruct theRgn, ListRecStruct lSt) {
        LUpdate(theRgn.getHandle(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LUpdate(int theRgn, int lSt);

    /**
     * LActivate inline conversion
     */
    public static void LActivate(boolean actIt, ListRecStruct lSt) {
        LActivate(actIt, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LActivate(boolean actIt, int lSt);

    /**
     * LCellSize inline conversion
     */
    public static void LCellSize(PointStruct cSize, ListRecStruct lSt) {
        LCellSize(cSize.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LCellSize(int cSize, int lSt);

    /**
     * LClick inline conversion
     */
    public static boolean LClick(PointStruct pt, short modifiers, ListRecStruct lSt) {
        return LClick(pt.getValue(), modifiers, lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native boolean LClick(int pt, short modifiers, int lSt);

    /**
     * LAddToCell inline conversion
     */
    public static void LAddToCell(int dataPtr, short dataLen, CellStruct theCell, ListRecStruct lSt) {
        LAddToCell(dataPtr, dataLen, theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LAddToCell(int dataPtr, short dataLen, int theCell, int lSt);

    /**
     * LAddToCell inline conversion
     */
    public static void LAddToCell(byte[] dataPtr, short dataLen, CellStruct theCell, ListRecStruct lSt) {
        LAddToCell(dataPtr, dataLen, theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LAddToCell(byte[] dataPtr, short dataLen, int theCell, int lSt);

    /**
     * LClrCell inline conversion
     */
    public static void LClrCell(CellStruct theCell, ListRecStruct lSt) {
        LClrCell(theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LClrCell(int theCell, int lSt);

    /**
     * LGetCell inline conversion
     */
    public static void LGetCell(int dataPtr, short[] dataLen, CellStruct theCell, ListRecStruct lSt) {
        LGetCell(dataPtr, NonNullArray.assert_(dataLen), theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LGetCell(int dataPtr, short[] dataLen, int theCell, int lSt);

    /**
     * LGetCell inline conversion
     */
    public static void LGetCell(byte[] dataPtr, short[] dataLen, CellStruct theCell, ListRecStruct lSt) {
        LGetCell(dataPtr, NonNullArray.assert_(dataLen), theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LGetCell(byte[] dataPtr, short[] dataLen, int theCell, int lSt);

    /**
     * LRect inline conversion
     */
    public static void LRect(RectStruct cellRect, CellStruct theCell, ListRecStruct lSt) {
        LRect(cellRect.getByteArray(), theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LRect(byte[] cellRect, int theCell, int lSt);

    /**
     * LSetCell inline conversion
     */
    public static void LSetCell(int dataPtr, short dataLen, CellStruct theCell, ListRecStruct lSt) {
        LSetCell(dataPtr, dataLen, theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LSetCell(int dataPtr, short dataLen, int theCell, int lSt);

    /**
     * LSetCell inline conversion
     */
    public static void LSetCell(byte[] dataPtr, short dataLen, CellStruct theCell, ListRecStruct lSt) {
        LSetCell(dataPtr, dataLen, theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LSetCell(byte[] dataPtr, short dataLen, int theCell, int lSt);

    /**
     * LSetSelect inline conversion
     */
    public static void LSetSelect(boolean setIt, CellStruct theCell, ListRecStruct lSt) {
        LSetSelect(setIt, theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LSetSelect(boolean setIt, int theCell, int lSt);

    /**
     * LDraw inline conversion
     */
    public static void LDraw(CellStruct theCell, ListRecStruct lSt) {
        LDraw(theCell.getValue(), lSt.getHandle());
    }

    /**
     * Native method entry point
     */
    public static native void LDraw(int theCell, int lSt);

}
