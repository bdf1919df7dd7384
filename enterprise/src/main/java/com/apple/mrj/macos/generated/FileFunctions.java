/*
 * Declares static native file calls, plus overloads that accept FSSpecStruct and FInfoStruct
 * wrappers and pass their byte arrays on. A specification built into an FSSpecStruct by
 * FSMakeFSSpec can then go to FSpDelete, FSpGetFInfo or FSpSetFInfo, while FSpOpenRF takes the raw
 * byte array directly. Each call returns a short result.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class FileFunctions implements Framework, InterfaceLib
{
	private FileFunctions() {}


	public static native short FSClose(short refNum);


	/**
	 * count is a one-element array so the native side can report back through element 0.
	 */
	public static native short FSWrite(short refNum, /* IntPointerByRef */ final int[] count, int buffPtr);

	public static native short FSWrite(short refNum, /* IntPointerByRef */ final int[] count, byte[] buffPtr);


	public static short FSMakeFSSpec(short vRefNum, int dirID, byte[] fileName, FSSpecStruct spec)
	{
	    // fileName passes through NonNullArray.assert_ before the native call, in line with the
	    // _Nonnull mark on that native parameter.
	    return FSMakeFSSpec(vRefNum, dirID, NonNullArray.assert_(fileName), ((ByteArrayStruct)spec).getByteArray());
	}

	public static native short FSMakeFSSpec(short vRefNum, int dirID, /* _Nonnull */ byte[] fileName, byte[] spec);

	public static native short FSpOpenRF(byte[] spec, byte permission, short[] refNum);

	public static short FSpDelete(FSSpecStruct spec)
	{
	    return FSpDelete(((ByteArrayStruct)spec).getByteArray());
	}

	public static native short FSpDelete(byte[] spec);

	public static short FSpGetFInfo(FSSpecStruct spec, FInfoStruct fndrInfo)
	{
	    return FSpGetFInfo(((ByteArrayStruct)spec).getByteArray(), ((ByteArrayStruct)fndrInfo).getByteArray());
	}

	public static native short FSpGetFInfo(byte[] spec, byte[] fndrInfo);

	public static short FSpSetFInfo(FSSpecStruct spec, FInfoStruct info)
	{
	    return FSpSetFInfo(((ByteArrayStruct)spec).getByteArray(), ((ByteArrayStruct)info).getByteArray());
	}

	public static native short FSpSetFInfo(byte[] spec, byte[] info);
}
