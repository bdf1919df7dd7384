/*
 * Holds int constants and no behaviour: part numbers, four-character codes packed into ints,
 * message numbers and single-bit flags.
 */
package com.apple.mrj.macos.generated;

/**
 * Private control constants.
 */
public interface ControlsPrivConstants {

			/**
			 * The part numbers run from 1 to 5 with no gaps.
			 */
			public static final int partOne 	= 1;
			public static final int partTwo 	= 2;
			public static final int partThree 	= 3;
			public static final int partFour 	= 4;
			public static final int partFive 	= 5;
	
			public static final int value0111 	= 0x0111;
			/**
			 * Each code packs its four ASCII characters from the high byte down, so the first
			 * character ('u', 0x75) lands in the top byte.
			 */
			public static final int codeUidi 	= 0x75696469; /* 'uidi'*/
			public static final int codeTrck 	= 0x7472636b; /* 'trck'*/
			public static final int codeHashId 	= 0x23494423; /* '#ID#'*/
			public static final int codeBool 	= 0x626f6f6c; /* 'bool'*/
			public static final int codeDrwi 	= 0x64727769; /* 'drwi'*/
			public static final int codeEdit 	= 0x65646974; /* 'edit'*/
	
			public static final int value01C0 	= 0x01C0;
			public static final int codeStft 	= 0x73746674; /* 'stft'*/
			public static final int codeUrlt 	= 0x75726c74; /* 'urlt'*/
			public static final int codeRoot 	= 0x726f6f74; /* 'root'*/
			public static final int codeFrr 	= 0x5f667272; /* '_frr'*/
	
			/**
			 * These message numbers are plain hex values; for example 0x002A is 42 in decimal.
			 */
			public static final int message22 	=  0x0022;
			public static final int message23 	=  0x0023;
			public static final int message24 	=  0x0024;
			public static final int message25 	=  0x0025;
			public static final int message2A 	=  0x002A;
			public static final int message2B 	=  0x002B;
			public static final int message2C 	=  0x002C;
			public static final int message2D 	=  0x002D;
			public static final int message31 	=  0x0031;

			public static final int codeDand 	= 0x64616e64;	/* dand*/


			/**
			 * Each flag is a single bit, so 0x00002000 equals 1 << 13; the bits 13, 15, 16, 18 and
			 * 23 never overlap, so flags can be combined with | and tested with &.
			 */
			public static final int flagBit13 	= 0x00002000;
			public static final int flagBit15 	= 0x00008000;
			public static final int flagBit16 	= 0x00010000;
			public static final int flagBit18 	= 0x00040000;
			public static final int flagBit23 	= 0x00800000;
	
			public static final int codeMacs	= 0x6d616373;	/* macs*/
			public static final int codeSbpd 	= 0x73627064;	/* sbpd*/
			public static final int codeActv 	=  0x61637476;	/* actv*/
			public static final int codeHelp 	=  0x68656c70;	/* help*/
			public static final int codeHcal 	=  0x6863616c;	/* hcal*/
			public static final int codeColr 	=  0x636f6c72;	/* colr*/
				
			/**
			 * The last two characters are spaces (0x20), so this code still fills all four bytes.
			 */
			public static final int codeId 	=  0x69642020;	/* 'id  '*/
			public static final int codeCmid 	=  0x636d6964;	/* cmid*/
			public static final int codeEvnt 	=  0x65766e74;	/* evnt*/
}
