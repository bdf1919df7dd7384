/*
 * Exposes resource file calls as static natives over raw types: resources are int handles, types
 * are ints and names are byte arrays. Values that come back beside a return value, as in
 * Get1IndType and GetResInfo, arrive in arrays the caller supplies. Count1Types and
 * Count1Resources give the bounds for indexing with Get1IndType and Get1IndResource. ResError
 * reports the outcome of the preceding call.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

/**
 * Native bindings for the Resource Manager functions.
 */
public class ResourceFunctions implements Framework, InterfaceLib {
	
	private ResourceFunctions() {}
	public static native void CloseResFile( short refNum);
	public static native short ResError();
	public static native short CurResFile();
	public static native void UseResFile( short refNum);
	public static native short Count1Types();
	public static native void Get1IndType( int[] theType,  short index);
	public static native short Count1Resources( int theType);
	public static native int Get1IndResource( int theType,  short index);
	public static native int Get1Resource( int theType,  short theID);
	public static native void DetachResource( int theResource);
	public static native short GetResAttrs( int theResource);
	/**
	 * theID, theType and name are output arrays, and the caller must allocate each one before the
	 * call.
	 */
	public static native void GetResInfo( int theResource,  short[] theID,  int[] theType,  byte[] name);
	public static native void AddResource( int theData,  int theType,  short theID,  byte[] name);
	public static native void SetResAttrs( int theResource,  short attrs);
	public static native void RemoveResource( int theResource);
	public static native void WriteResource( int theResource);
	public static native void HCreateResFile( short vRefNum,  int dirID,  byte[] fileName);
	public static native short FSpOpenResFile( byte[]  /* FSSpec* */ spec,  byte permission);
	/**
	 * Unwraps the FSSpecStruct to its byte array and returns the file reference number that
	 * UseResFile and CloseResFile take.
	 */
	public static short FSpOpenResFile( FSSpecStruct spec,  byte permission) {
		return FSpOpenResFile( ( (com.apple.mrj.jdirect.ByteArrayStruct)spec).getByteArray(), permission);
	}
	public static native void FSpCreateResFile( byte[]  /* FSSpec* */ spec,  int creator,  int fileType,  short scriptTag);
	public static void FSpCreateResFile( FSSpecStruct spec,  int creator,  int fileType,  short scriptTag) {
		ResourceFunctions.FSpCreateResFile( ( (com.apple.mrj.jdirect.ByteArrayStruct)spec).getByteArray(), creator, fileType, scriptTag);
	}
}
