package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class DateTimeUtilFunctions implements InterfaceLib, fw {
	private DateTimeUtilFunctions() {
	}

	/* Initializes a caller-allocated DateCacheRecord. */
	public static short InitDateCache(DateCacheRecordStruct theCache) {
		return InitDateCache(((ByteArrayStruct)theCache).getByteArray());
	}
 	public static native short InitDateCache(byte[] theCache);
 
	/* Parses a date from the text and fills in the long date record. */
	public static short StringToDate(int /*UInt32*/  textSize, int /*UInt32*/  textPtr, DateCacheRecordStruct cacheHdl, int[] lengthDate, LongDateRecStruct longDate) {
		return StringToDate(textSize, textPtr, ((ByteArrayStruct)cacheHdl).getByteArray(), NonNullArray.assert_(lengthDate), ((ByteArrayStruct)longDate).getByteArray());
	}
 	public static native short StringToDate(int /*UInt32*/  textSize, int /*UInt32*/  textPtr, byte[] cacheHdl, int[] lengthDate, byte[] longDate);
	
	/* Parses a time from the text and fills in the long date record. */
	public static short StringToTime(int /*UInt32*/  textSize, int /*UInt32*/  textPtr, DateCacheRecordStruct cacheHdl, int[] lengthDate, LongDateRecStruct longDate) {
		return StringToTime(textSize, textPtr, ((ByteArrayStruct)cacheHdl).getByteArray(), NonNullArray.assert_(lengthDate), ((ByteArrayStruct)longDate).getByteArray());
	}
 	public static native short StringToTime(int /*UInt32*/  textSize, int /*UInt32*/  textPtr, byte[] cacheHdl, int[] lengthDate, byte[] longDate);
	
	/* seconds as date string */
	public static native void IUDatePString(int /*UInt32*/  secs, byte format, byte[] theString, int intlParam);
	
	/* seconds as time string */
	public static native void IUTimePString(int /*UInt32*/  secs, boolean wantSeconds, byte[] theString, int intlParam);
	
	/* long date as date string */
	public static void IULDateString(LongDateTimeStruct dateTime, byte longFlag, byte[] result, int intlParam) {
		IULDateString(((ByteArrayStruct)dateTime).getByteArray(), longFlag, NonNullArray.assert_(result), intlParam);
	}
 	public static native void IULDateString(byte[] dateTime, byte longFlag, byte[] result, int intlParam);
 	
	/* long date as time string */
	public static void IULTimeString(LongDateTimeStruct dateTime, boolean wantSeconds, byte[] result, int intlParam) {
		IULTimeString(((ByteArrayStruct)dateTime).getByteArray(), wantSeconds, NonNullArray.assert_(result), intlParam);
	}
 	public static native void IULTimeString(byte[] dateTime, boolean wantSeconds, byte[] result, int intlParam);
	
}
