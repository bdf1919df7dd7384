/*
 * Static bridge to native process calls. Each typed wrapper unwraps its struct arguments to byte
 * arrays by cast and returns the native short result. All struct arguments are dereferenced
 * without null checks, so callers must pass non-null `ByteArrayStruct` instances. `SameProcess` is
 * the only call with a raw array argument.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class ProcessFunctions implements Framework, InterfaceLib {
	private ProcessFunctions() {}
	
	public native static short LaunchApplication(byte[] theLaunchParams);
	
	/**
	 * Raw form: the serial-number bytes are handed to native code as a plain array.
	 */
	public native static short GetCurrentProcess(byte[] PSN);
	
	public native static short GetFrontProcess(byte[] PSN);
	
	public native static short GetNextProcess(byte[] PSN);
	
	public native static short GetProcessInformation(byte[] PSN, byte[] info);
	
	public native static short SetFrontProcess(byte[] PSN);
	
	public native static short SameProcess(byte[] PSN1, byte[] PSN2, byte[] result);
	
	public static short LaunchApplication(LaunchParamBlockRecStruct theLaunchParams) {
		return ProcessFunctions.LaunchApplication(((ByteArrayStruct) theLaunchParams).getByteArray());
	}
	
	public static short GetCurrentProcess(ProcessSerialNumberStruct PSN) {
		return ProcessFunctions.GetCurrentProcess(((ByteArrayStruct) PSN).getByteArray());
	}
	
	public static short GetFrontProcess(ProcessSerialNumberStruct PSN) {
		return ProcessFunctions.GetFrontProcess(((ByteArrayStruct) PSN).getByteArray());
	}
	
	public static short GetNextProcess(ProcessSerialNumberStruct PSN) {
		return ProcessFunctions.GetNextProcess(((ByteArrayStruct) PSN).getByteArray());
	}
	
	/**
	 * Both structs are unwrapped, the serial number first and then the info record's bytes.
	 */
	public static short GetProcessInformation(ProcessSerialNumberStruct PSN, ProcessInfoRecStruct info) {
		return ProcessFunctions.GetProcessInformation(((ByteArrayStruct) PSN).getByteArray(), ((ByteArrayStruct) info).getByteArray());
	}
	
	public static short SetFrontProcess(ProcessSerialNumberStruct PSN) {
		return ProcessFunctions.SetFrontProcess(((ByteArrayStruct) PSN).getByteArray());
	}
	
	/**
	 * The raw `result` array goes through `NonNullArray.assert_`. The two serial-number structs
	 * are cast and unwrapped.
	 */
	public static short SameProcess(ProcessSerialNumberStruct PSN1, ProcessSerialNumberStruct PSN2, byte[] result) {
		return ProcessFunctions.SameProcess(((ByteArrayStruct) PSN1).getByteArray(), ((ByteArrayStruct) PSN2).getByteArray(), NonNullArray.assert_(result));
	}
}
