/*
 * Constants interface for process and code-fragment values. Most flag constants are single powers
 * of two, but some names share a value. For example, `kCFragOptionBit2` through `kCFragOptionBit5`
 * equal `kIsApplicationCFragOption`, `kDropInAdditionCFragOption`, `kPrivateCFragCopy` and
 * `kDataForkCFragLocator`. A set bit therefore cannot tell which of those names was used.
 */
package com.apple.mrj.macos.generated;

public interface ProcessConstants {
	public static final int kNoProcess = 0;
	public static final int kSystemProcess = 1;
	public static final int kCurrentProcess = 2;
	/**
	 * These short flags run from 16384 down to 128, each a single bit. 16384 still fits in a
	 * short, whose maximum is 32767.
	 */
	public static final short systemDialogBit = 16384;
	public static final short unused1Bit = 2048;
	public static final short onSystemDiskBit = 1024;
	public static final short launchContinueBit = 512;
	public static final short launchNoFileBit = 256;
	public static final short launchInhibitDaemonBit = 128;
	public static final int kProcessContinueIfLaunchFails = 19523;
	public static final int nativeEntryCode = 32;
	public static final int kApple68kCFragArch = 16777216;
	public static final int kAppleFATCFragArch = 524288;
	public static final int kAppleUnivCFragArch = 262144;
	public static final int kAppleUniv32CFragArch = 131072;
	public static final int kAppleFATBigEndianCFragArch = 65536;
	public static final int kBestGuessCFragOption = 16384;
	public static final int kZeroOffsetCFragOption = 4096;
	public static final int kImportLibraryCFragOption = 2048;
	public static final int kWeakLibraryCFragOption = 1024;
	public static final int kInitBelowCFragOption = 512;
	public static final int kCFragGoesToEleven = 256;
	public static final int kGlobalSymbolCFragOption = 128;
	public static final int kClassicCFragOption = 64;
	public static final int kDataForkCFragLocator = 32;
	public static final int kPrivateCFragCopy = 16;
	public static final int kDropInAdditionCFragOption = 8;
	public static final int kIsApplicationCFragOption = 4;
	public static final int kIsLibraryCFragOption = 1;
	public static final int kLoadLibraryCFragOption = 2;
	/**
	 * Each of these shares its value with a named option above (4, 8, 16, 32), so testing one also
	 * matches the other.
	 */
	public static final int kCFragOptionBit2 = 4;
	public static final int kCFragOptionBit3 = 8;
	public static final int kCFragOptionBit4 = 16;
	public static final int kCFragOptionBit5 = 32;
	public static final int kClassicWorldID = 127;
	public static final int kLoadNewWorld = 256;
	public static final int kLoadBigEndianCFragContainer = 512;
	/**
	 * Zero, so OR-ing it into a mask changes nothing, and an AND test cannot detect it.
	 */
	public static final int kLoadLittleEndianCFragContainer = 0;
	/**
	 * Each `kIndexN` equals its suffix N, from 1 through 14.
	 */
	public static final int kIndex1 = 1;
	public static final int kIndex2 = 2;
	public static final int kIndex3 = 3;
	public static final int kIndex4 = 4;
	public static final int kIndex5 = 5;
	public static final int kIndex6 = 6;
	public static final int kIndex7 = 7;
	public static final int kIndex8 = 8;
	public static final int kIndex9 = 9;
	public static final int kIndex10 = 10;
	public static final int kIndex11 = 11;
	public static final int kIndex12 = 12;
	public static final int kIndex13 = 13;
	public static final int kIndex14 = 14;
	/**
	 * The three folder-specification values run -1, 0 and 1.
	 */
	public static final int kInvalidSpecification = -1;
	public static final int kCompleteFolderSpecification = 0;
	public static final int kInitialFolderSpecification = 1;
	public static final int kCFragExclusivePublic = 3;
}
