/*
 * Static bridge to native VM routines for file-spec and path conversion, escaped-name decoding,
 * QuickDraw globals, handle dereferencing, text-encoding conversion, raw memory allocation and
 * default file type and creator settings. Each public FSSpecStruct method unwraps the struct to
 * the array from getByteArray and hands it to a private native overload with the same name. Every
 * other method is declared native and has no Java body.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.internal.libraries.AppleJava;
import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.macos.generated.FSSpecStruct;

/**
 * Functions specific to the VM implementation 
 */

public class VMFunctions implements AppleJava
{
	public static int Spec2FullPath(FSSpecStruct spec)
	{
		// The cast requires spec to be a ByteArrayStruct at runtime; any other FSSpecStruct
		// implementation throws ClassCastException here.
		return Spec2FullPath( ((ByteArrayStruct) spec).getByteArray() );
	}

	private static native int Spec2FullPath (byte[] spec);
	
	public static short Path2FSSpec (byte[] path,FSSpecStruct spec)
	{
		return Path2FSSpec(path,((ByteArrayStruct)spec).getByteArray()); 
	}
	
	private static native short Path2FSSpec (byte[] path,byte[] spec);
	
	/**
	 * Converts a spec that may not refer to an existing file; the alias
	 * at the end of the path is not followed unless requested.
	 */
	public static int PossibleSpec2FullPath (FSSpecStruct spec)
	{
		// Passes false for followFinalAlias, so this overload behaves like the two-argument one
		// called with false.
		return PossibleSpec2FullPath( ((ByteArrayStruct) spec).getByteArray(),false );
	}
	
	public static int PossibleSpec2FullPath (FSSpecStruct spec,boolean followFinalAlias)
	{
		return PossibleSpec2FullPath( ((ByteArrayStruct) spec).getByteArray(),followFinalAlias );	
	}
	
	private static native int PossibleSpec2FullPath (byte[] spec,boolean followFinalAlias);
	
    /**
     * interrupt handling support
     */
    
    public native static void InitializeInterruptHandlerSupport ();
    
	public native static void DecodeEscapedFileName(byte[] str);
	
	public static native int GetQDGlobals();
	
	/*
	 *	Dereferences a handle.
	 */
	
	static native int dereference (int handle);
	
	/**
	 * The same int[] type is taken by the matching Dispose and Reset calls and as the first
	 * argument of CharToByteTEC; the reverse direction uses the TextToUnicode trio with
	 * ByteToCharTEC in the same way.
	 */
	public static native int CreateUnicodeToTextInfoStruct (
		int[] x0,int x1);
	public static native void DisposeUnicodeToTextInfoStruct (int[] x0);
	public static native void ResetUnicodeToTextInfoStruct (int[] x0);
	
	public static native int CharToByteTEC (
		int[] x0,boolean x1,char[] x2,int x3,int x4,byte[] x5,int x6,int x7,int[] x8,int[] x9,boolean x10);
		
	public static native int CreateTextToUnicodeInfoStruct (
		int[] x0,int x1);
	public static native void DisposeTextToUnicodeInfoStruct (int[] x0);
	public static native void ResetTextToUnicodeInfoStruct (int[] x0);
	
	public static native int ByteToCharTEC (
		int[] x0,boolean x1,byte[] x2,int x3,int x4,char[] x5,int x6,int x7,int[] x8,int[] x9,boolean x10);
	
	//
	// MemoryManager interface
	//
	
	public native static int sysMalloc( int x0 );
	public native static void sysFree( int x0 );
	
	//
	// System interface
	//
	
	public native static void macSetDefaultFileType( int x0 );
	public native static void macSetDefaultFileCreator( int x0 );
	
	/**
	 * The file type is passed as a byte array, while the creator signature is packed into an int.
	 */
	public native static short findApplicationBySignature(int creator,byte[] type);

}
