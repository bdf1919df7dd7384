/*
 * Constants interface whose names become usable without qualification in any class that implements
 * it. Several names share a value, so a value cannot be mapped back to a single name. For example,
 * `qd3` and `qd4` are both 262143, `qd1` and `qd6` are both 65536, and `bdNamErr` and `nsDrvErr`
 * are both 2.
 */
package com.apple.mrj.macos.generated;

public interface PrintingConstants {
	/**
	 * Declared `short` so they can be passed where a short is expected without a cast. 32767 is
	 * the largest value a short can hold.
	 */
	public static final short minShort = 1;
	public static final short maxShort = 32767;
	public static final int maxCount = 128;
	public static final int reducedCount = 120;
	public static final int memFullErr = 1;
	public static final int paramErr = 9999;
	public static final int normal1 = 3;
	public static final int normal2 = -1;
	public static final int normal3 = 128;
	public static final int systemFont = 7;
	public static final int qd1 = 65536;
	public static final int qd2 = 196608;
	public static final int qd3 = 262143;
	public static final int qd4 = 262143;
	public static final int qd5 = 131072;
	public static final int qd6 = 65536;
	public static final int qd7 = 262144;
	public static final int qd8 = 131072;
	public static final int qd9 = 327680;
	public static final int spExtra = 8;
	public static final int spCount = 9;
	public static final int spDevBase = 10;
	public static final int defLineHeight = 2372;
	public static final int iOFileBusy = 0;
	public static final int iOBusy =  1;
	public static final int bdNamErr = 2;
	public static final int fidNotFound = 3;
	public static final int nsDrvErr = 2;
	public static final int dupFNErr = 3;
	public static final int opWrErr = 4;
	public static final int eofErr = 4;
	public static final int vLckdErr = 0;
	public static final int fBsyErr = 1;
	public static final int fLckdErr = 2;
	public static final int wPrErr = 3;
	public static final int memWZErr = 5;
	public static final int iOErrFE = 6;
	public static final int subTyp = 196605;
	public static final int iPrNoFMgr = 131069;
	/**
	 * `normal2` and this constant are the only negative values here.
	 */
	public static final int iPBitsCnt = -3;
	public static final short iPCorrectVersion = 4;
	public static final short iPBadVersErr = 5;
	public static final short iPWrLnErr = 6;
	public static final short iPNoPortsErr = 7;
	public static final short iPNotDotDevErr = 8;
	public static final short iPFragErr = 1;
	public static final short iPLineErr = 2;
	public static final short iPTabErr = 1;
	/**
	 * The byte constants form two runs, 0 to 3 each, so the same numbers appear under both the
	 * `iPCore` and `iPUsr` names.
	 */
	public static final byte iPCoreBits = 0;
	public static final byte iPCoreSavPFil = 1;
	public static final byte iPCoreMulCpies = 2;
	public static final byte iPCoreCalCpy = 3;
	public static final byte iPUsrBits = 0;
	public static final byte iPUsrDraftBit = 1;
	public static final byte iPUsrWSMgntBit = 2;
	public static final byte iPUsrBkgndBit = 3;
}
