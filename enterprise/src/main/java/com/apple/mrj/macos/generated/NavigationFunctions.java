/*
 * Static bridge from Java to native navigation dialog calls, returning the native short result
 * unchanged. Each native method takes raw byte arrays and ints. Each public wrapper takes typed
 * struct and closure objects and turns them into those raw values. A struct becomes its
 * `getByteArray()` bytes, a closure UPP becomes its `getProc()` int, and a type list becomes its
 * `getHandle()` int. Optional arguments given as null are passed as null or 0.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.MethodClosureUPP;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.NavigationLib;

public class NavigationFunctions implements Framework, NavigationLib {
	/**
	 * Only static members, so the private constructor keeps the class from being instantiated.
	 */
	private NavigationFunctions() {}
	
	public static native short NavLoad();
	
	public native static short NavGetDefaultDialogOptions(byte[] inDialogOptions);
	
	/**
	 * Overloaded with the next declaration: the callback data goes either as a byte array or as an
	 * int, and the typed wrapper below uses the int form.
	 */
	public native static short NavChooseFile(byte[] inDefaultLocation, byte[] outReply, byte[] inDialogOptions, int inEventProc, int inPreviewProc, int inFilterProc, int inTypeList, byte[] inCallbackUD);
	
	public native static short NavChooseFile(byte[] inDefaultLocation, byte[] outReply, byte[] inDialogOptions, int inEventProc, int inPreviewProc, int inFilterProc, int inTypeList, int inCallbackUD);
	
	public native static short NavChooseFolder(byte[] inDefaultLocation, byte[] outReply, byte[] inDialogOptions, int inEventProc, int inFilterProc, byte[] inCallbackUD);
	
	public native static short NavChooseFolder(byte[] inDefaultLocation, byte[] outReply, byte[] inDialogOptions, int inEventProc, int inFilterProc, int inCallbackUD);
	
	/**
	 * The cast requires the runtime object to be a `ByteArrayStruct`, otherwise a
	 * `ClassCastException` is thrown before the native call.
	 */
	public static short NavGetDefaultDialogOptions(NavDialogOptionsStruct inDialogOptions) {
		return NavigationFunctions.NavGetDefaultDialogOptions(((ByteArrayStruct) inDialogOptions).getByteArray());
	}
	
	public static short NavChooseFile(AEDescStruct inDefaultLocation, NavReplyRecordStruct outReply, NavDialogOptionsStruct inDialogOptions, NavEventClosureUPP inEventProc, NavPreviewClosureUPP inPreviewProc, NavObjectFilterClosureUPP inFilterProc, NavTypeListStruct inTypeList, int inCallbackUD) {
		// Only `inDefaultLocation`, the three procs and `inTypeList` are null-checked. `outReply`
		// and `inDialogOptions` are dereferenced directly, so they must be non-null.
		// `inCallbackUD` goes through as given.
		return NavigationFunctions.NavChooseFile((inDefaultLocation == null) ? null : ((ByteArrayStruct) inDefaultLocation).getByteArray(), ((ByteArrayStruct) outReply).getByteArray(), ((ByteArrayStruct) inDialogOptions).getByteArray(), (inEventProc == null) ? 0 : ((MethodClosureUPP) inEventProc).getProc(), (inPreviewProc == null) ? 0 : ((MethodClosureUPP) inPreviewProc).getProc(), (inFilterProc == null) ? 0 : ((MethodClosureUPP) inFilterProc).getProc(), (inTypeList == null) ? 0 : ((HandleStruct) inTypeList).getHandle(), inCallbackUD);
	}
	
	public static short NavChooseFolder(AEDescStruct inDefaultLocation, NavReplyRecordStruct outReply, NavDialogOptionsStruct inDialogOptions, NavEventClosureUPP inEventProc, NavObjectFilterClosureUPP inFilterProc, int inCallbackUD) {
		// Same conversion as `NavChooseFile` but with no preview proc or type list. `outReply` and
		// `inDialogOptions` must again be non-null.
		return NavigationFunctions.NavChooseFolder((inDefaultLocation == null) ? null : ((ByteArrayStruct) inDefaultLocation).getByteArray(), ((ByteArrayStruct) outReply).getByteArray(), ((ByteArrayStruct) inDialogOptions).getByteArray(), (inEventProc == null) ? 0 : ((MethodClosureUPP) inEventProc).getProc(), (inFilterProc == null) ? 0 : ((MethodClosureUPP) inFilterProc).getProc(), inCallbackUD);
	}
	
	public static native boolean NavServicesCanRun();
	
	public native static short NavPutFile(byte[] inDefaultLocation, byte[] outReply, byte[] inDialogOptions, int inEventProc, int inFileType, int inFileCreator, int inCallbackUD);
	
	public native static short NavPutFile(byte[] inDefaultLocation, byte[] outReply, byte[] inDialogOptions, int inEventProc, int inFileType, int inFileCreator, byte[] inCallbackUD);
	
	public native static short NavDisposeReply(byte[] inReply);
	
	/**
	 * File type and creator are plain ints passed through unchanged. Only the default location and
	 * event proc may be null.
	 */
	public static short NavPutFile(AEDescStruct inDefaultLocation, NavReplyRecordStruct outReply, NavDialogOptionsStruct inDialogOptions, NavEventClosureUPP inEventProc, int inFileType, int inFileCreator, int inCallbackUD) {
		return NavigationFunctions.NavPutFile((inDefaultLocation == null) ? null : ((ByteArrayStruct) inDefaultLocation).getByteArray(), ((ByteArrayStruct) outReply).getByteArray(), ((ByteArrayStruct) inDialogOptions).getByteArray(), (inEventProc == null) ? 0 : ((MethodClosureUPP) inEventProc).getProc(), inFileType, inFileCreator, inCallbackUD);
	}
	
	/**
	 * Takes the same struct type that the choose and put wrappers receive as `outReply`, and
	 * passes its bytes.
	 */
	public static short NavDisposeReply(NavReplyRecordStruct inReply) {
		return NavigationFunctions.NavDisposeReply(((ByteArrayStruct) inReply).getByteArray());
	}
}
