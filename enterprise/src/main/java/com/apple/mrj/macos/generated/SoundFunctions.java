/*
 * Declares sound calls as static natives and adds overloads that take struct objects. These unwrap
 * a channel into its pointer via getPointer and a command, status or version struct into its byte
 * array, then call the matching native.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.SoundLib;
import com.apple.mrj.macos.libraries.fw;

public class SoundFunctions implements SoundLib, fw, InterfaceLib {
	private SoundFunctions() {
	}

	public static native void SysBeep(short duration);

	public static native short SndDoCommand(int chan, byte[] cmd, boolean noWait);
	/**
	 * Needs non-null chan and cmd, since both are dereferenced before the native call; noWait is
	 * forwarded unchanged.
	 */
	public static short SndDoCommand(SndChannelStruct chan, SndCommandStruct cmd, boolean noWait) {
		return SndDoCommand(chan.getPointer(), cmd.getByteArray(), noWait);
	}

	public static native short SndDoImmediate(int chan, byte[] cmd);
	public static short SndDoImmediate(SndChannelStruct chan, SndCommandStruct cmd) {
		return SndDoImmediate(chan.getPointer(), cmd.getByteArray());
	}

	/**
	 * The channel arrives as an int array here rather than as a SndChannelStruct, and no
	 * struct-based overload exists for this call or for SndDisposeChannel.
	 */
	public static native short SndNewChannel(int[] chan, short synth, int init, int userRoutine);

	public static native short SndDisposeChannel(int chan, boolean quietNow);

	public static native short SndControl(short id, byte[] cmd);
	public static short SndControl(short id, SndCommandStruct cmd) {
		return SndControl(id, cmd.getByteArray());
	}

	public static native void SndSoundManagerVersion(byte[] response);
	/**
	 * Hands the version struct's byte array to the native, so the struct must not be null.
	 */
	public static void SndSoundManagerVersion(NumVersionStruct response) {
		SndSoundManagerVersion(response.getByteArray());
	}

	public static native short SndChannelStatus(int chan, short theLength, byte[] theStatus);
	/**
	 * theLength is forwarded exactly as given and is not derived from the size of theStatus, so
	 * the caller must keep the two consistent.
	 */
	public static short SndChannelStatus(SndChannelStruct chan, short theLength, SCStatusStruct theStatus) {
		return SndChannelStatus(chan.getPointer(), theLength, theStatus.getByteArray());
	}

	/**
	 * The volume level goes out as an int array when read, but as a plain int when set.
	 */
	public static native short GetSysBeepVolume(int[] level);

	public static native short SetSysBeepVolume(int level);

}
