/*
 * Declares static native bindings for drag operations. NewDrag creates a drag and returns its
 * reference through a one-element int array. That int is then passed as the first argument to the
 * calls that add flavor data, track, query and dispose of the drag. Each method returns a short
 * result, and one-element arrays act as out-parameters for the native side to fill. Paired
 * overloads differ only in whether a buffer or reference constant is given as an int address or as
 * a Java byte array.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.DragLib;
import com.apple.mrj.macos.libraries.Framework;

public class DragFunctions implements Framework, DragLib
{
	/**
	 * The private constructor blocks instances, so every member is reached statically.
	 */
	private DragFunctions() {}

	/**
	 * theDrag needs at least one element; the new drag reference is read back from index 0.
	 */
	public static native short NewDrag(int[] theDrag);
	public static native short DisposeDrag(int theDrag);
	public static native short AddDragItemFlavor(int theDrag, int itemRef, int theType, int dataPtr, int dataSize, int theFlags);
	public static native short AddDragItemFlavor(int theDrag, int itemRef, int theType, byte[] dataPtr, int dataSize, int theFlags);
	public static native short SetDragItemFlavorData(int theDrag, int itemRef, int theType, int dataPtr, int dataSize, int theOffset);
	public static native short SetDragItemFlavorData(int theDrag, int itemRef, int theType, byte[] dataPtr, int dataSize, int theOffset);
	public static native short SetDragSendProc(int theDrag, int sendProc, int sendProcRefCon);
	public static native short SetDragSendProc(int theDrag, int sendProc, byte[] sendProcRefCon);
	public static native short TrackDrag(int theDrag, byte[] theEvent, int theRegion);
	public static native short CountDragItems(int theDrag, short[] numItems);
	public static native short GetDragItemReferenceNumber(int theDrag, short index, int[] theItemRef);
	public static native short CountDragItemFlavors(int theDrag, int theItemRef, short[] numFlavors);
	public static native short GetFlavorType(int theDrag, int theItemRef, short index, int[] theType);
	public static native short GetFlavorFlags(int theDrag, int theItemRef, int theType, int[] theFlags);
	public static native short GetFlavorDataSize(int theDrag, int theItemRef, int theType, int[] dataSize);
	/**
	 * dataSize is an array rather than an int so the native side can report a size back through
	 * element 0.
	 */
	public static native short GetFlavorData(int theDrag, int theItemRef, int theType, int dataPtr, int[] dataSize, int theOffset);
	public static native short GetFlavorData(int theDrag, int theItemRef, int theType, byte[] dataPtr, int[] dataSize, int theOffset);
	public static native short GetDropLocation(int theDrag, byte[] dropLocation);
	public static native short GetDragAttributes(int theDrag, int[] flags);
	public static native short GetDragMouse(int theDrag, byte[] mouse, byte[] globalPinnedMouse);
	public static native short GetDragModifiers(int theDrag, short[] modifiers, short[] mouseDownModifiers, short[] mouseUpModifiers);
	/**
	 * Unlike the rest, this takes a window reference rather than a drag reference.
	 */
	public static native short GetDragHiliteColor(int theWindow, byte[] color);
}
