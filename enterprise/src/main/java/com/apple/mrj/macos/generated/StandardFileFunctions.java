/*
 * Declares the file dialog calls as static natives in several overloads that differ in how the
 * type list and user data are passed. Two convenience overloads accept struct and callback objects
 * and reduce each one to the int or byte array the native expects before forwarding.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.Translation;

public class StandardFileFunctions implements Translation, InterfaceLib {
	private StandardFileFunctions() {
	}

	public static native void CustomPutFile(byte[] prompt, byte[] defaultName, byte[] sFReply, short dlgID, int where, int dlgHook, int filterProc, int activeList, int activateProc, int yourDataPtr);
	/**
	 * sFReply and where are dereferenced, so they must be non-null. Each callback object becomes
	 * its getProc() value, or 0 when it is null. defaultName is routed through
	 * NonNullArray.assert_ while prompt is passed as is, and where is sent as the int returned by
	 * PointStruct.getValue().
	 */
	public static void CustomPutFile(byte[] prompt, byte[] defaultName, StandardFileReplyStruct sFReply, short dlgID, PointStruct where, DlgHookYDClosureUPP dlgHook, ModalFilterYDClosureUPP filterProc, int activeList, ActivateYDClosureUPP activateProc, int yourDataPtr) {
		CustomPutFile(prompt, NonNullArray.assert_(defaultName), sFReply.getByteArray(), dlgID, where.getValue(), dlgHook != null ? dlgHook.getProc() : 0, filterProc != null ? filterProc.getProc() : 0, activeList, activateProc != null ? activateProc.getProc() : 0, yourDataPtr);
	}

	/**
	 * Takes yourDataPtr as a byte array instead of an int; no object-based overload forwards to
	 * this form.
	 */
	public static native void CustomPutFile(byte[] prompt, byte[] defaultName, byte[] sFReply, short dlgID, int where, int dlgHook, int filterProc, int activeList, int activateProc, byte[] yourDataPtr);

	/**
	 * Both typeList and yourDataPtr are ints in this form.
	 */
	public static native void CustomGetFile(int fileFilter, short numTypes, int typeList, byte[] sFReply, short dlgID, int where, int dlgHook, int filterProc, int activeList, int activateProc, int yourDataPtr);

	public static native void CustomGetFile(int fileFilter, short numTypes, int typeList, byte[] sFReply, short dlgID, int where, int dlgHook, int filterProc, int activeList, int activateProc, byte[] yourDataPtr);
	/**
	 * fileFilter follows the same null-to-0 rule as the other callbacks. typeList is forwarded as
	 * the caller's int array, which selects the int-array native; numTypes is passed separately
	 * and is not checked against the array length.
	 */
	public static void CustomGetFile(FileFilterYDClosureUPP fileFilter, short numTypes, int[] typeList, StandardFileReplyStruct sFReply, short dlgID, PointStruct where, DlgHookYDClosureUPP dlgHook, ModalFilterYDClosureUPP filterProc, int activeList, ActivateYDClosureUPP activateProc, int yourDataPtr) {
		CustomGetFile(fileFilter != null ? fileFilter.getProc() : 0, numTypes, typeList, sFReply.getByteArray(), dlgID, where.getValue(), dlgHook != null ? dlgHook.getProc() : 0, filterProc != null ? filterProc.getProc() : 0, activeList, activateProc != null ? activateProc.getProc() : 0, yourDataPtr);
	}

	public static native void CustomGetFile(int fileFilter, short numTypes, int[] typeList, byte[] sFReply, short dlgID, int where, int dlgHook, int filterProc, int activeList, int activateProc, int yourDataPtr);

	/**
	 * Combines an int-array typeList with a byte-array yourDataPtr.
	 */
	public static native void CustomGetFile(int fileFilter, short numTypes, int[] typeList, byte[] sFReply, short dlgID, int where, int dlgHook, int filterProc, int activeList, int activateProc, byte[] yourDataPtr);

}
