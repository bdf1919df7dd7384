/*
 * Groups short and int constants for font-related code, and classes that implement the interface
 * can use them unqualified. Several constants share a value, so code that receives one of those
 * values cannot tell which constant was meant.
 */
package com.apple.mrj.macos.generated;

public interface FontConstants
{
	public static final short			FONT_ID_DEFAULT	= 0;
	public static final short			FONT_ID_ONE		= 1;
	/**
	 * Has the same value as FONT_ID_ONE, so using both as case labels in one switch would not
	 * compile.
	 */
	public static final short			FONT_ID_ONE_ALT	= 1;
	public static final int 			FONT_CODE_17	= 17;
	public static final int 			FONT_CODE_18	= 18;
	public static final int 			FONT_CODE_19	= 19;
	public static final int 			FONT_CODE_20	= 20;
	
	/**
	 * Each FONT_TABLE name ends with its value in hexadecimal; for example, 36864 is 0x9000 and
	 * 44208 is 0xACB0.
	 */
	public static final int 			FONT_TABLE_9000	= 36864;
	public static final int 			FONT_TABLE_9001	= 36865;
	public static final int 			FONT_TABLE_9002	= 36866;
	public static final int 			FONT_TABLE_9003	= 36867;
	public static final int 			FONT_TABLE_B000	= 45056;
	public static final int 			FONT_TABLE_B001	= 45057;
	public static final int 			FONT_TABLE_B002	= 45058;
	public static final int 			FONT_TABLE_B003	= 45059;
	public static final int 			FONT_TABLE_ACB0	= 44208;
		
	public static final int				FONT_NONE		= 0;
	/**
	 * -1, which sets it apart from FONT_NONE's 0.
	 */
	public static final int				FONT_INVALID	= -1;
	
	/**
	 * The FONT_ZERO constants all equal 0, and FONT_ONE_V equals FONT_ONE_X, so comparisons
	 * against them cannot distinguish one from another.
	 */
	public static final int				FONT_ZERO_S		=  0;
	public static final int				FONT_ZERO_T		=  0;
	public static final int				FONT_ZERO_U		=  0;
	public static final int				FONT_ONE_V		=  1;
	public static final int				FONT_ZERO_W		=  0;
	public static final int				FONT_ONE_X		=  1;
	public static final int				FONT_TWO_Y		=  2;
	public static final int				FONT_THREE_Z	=  3;
	public static final int				FONT_FOUR_A		=  4;
	public static final int				FONT_FIVE_B		=  5;
	public static final int				FONT_SIX_C		=  6;
	public static final int				FONT_TAG_TEXT	=  1953658213;
	public static final int				FONT_TAG_FILE	=  1954115633;
	
	/**
	 * FONT_SHORT_n and FONT_INT_n below carry the same numbers in different types; a short
	 * parameter takes the FONT_SHORT version with no cast.
	 */
	public static final short			FONT_SHORT_2	=  2;
	public static final short			FONT_SHORT_3	=  3;
	public static final short			FONT_SHORT_4	=  4;
	public static final short			FONT_SHORT_5	=  5;
	public static final short			FONT_SHORT_6	=  6;
	public static final short			FONT_SHORT_7	=  7;
	public static final short			FONT_SHORT_8	=  8;
	public static final short			FONT_SHORT_9	=  9;
	
	public static final short			FONT_SHORT_11	=  11;
	public static final short			FONT_SHORT_12	=  12;
	public static final short			FONT_SHORT_20	=  20;
	public static final short			FONT_SHORT_21	=  21;
	public static final short			FONT_SHORT_22	=  22;
	public static final short			FONT_SHORT_23	=  23;
	
	public static final short			FONT_SHORT_24	= 24;
	
	
	public static final int				FONT_INT_2		=  2;
	public static final int				FONT_INT_3		=  3;
	public static final int				FONT_INT_4		=  4;
	public static final int				FONT_INT_5		=  5;
	public static final int				FONT_INT_6		=  6;
	public static final int				FONT_INT_7		=  7;
	public static final int				FONT_INT_8		=  8;
	public static final int				FONT_INT_9		=  9;
	
	public static final int				FONT_INT_11		=  11;
	public static final int				FONT_INT_12		=  12;
	public static final int				FONT_INT_20		=  20;
	public static final int				FONT_INT_21		=  21;
	public static final int				FONT_INT_22		=  22;
	public static final int				FONT_INT_23		=  23;
	
	public static final int				FONT_INT_24		= 24;
}
