/*
 * Builds packed integer procedure-information values by shifting two-bit size codes into fixed bit
 * positions for results, stack parameters, dispatched stack parameters, register parameters and
 * Component Manager parameters. SIZE_CODE maps a byte size to its code, and each builder shifts
 * that code into the slot for its parameter number. sizeMode is fixed at class load by comparing a
 * system property with a fixed value.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.MixedModeConstants;

public class UPPUtils implements MixedModeConstants
{
	/*
	 * Mode chosen by comparing a system property with a fixed value.
	 */
	
	public static int sizeMode = System.getProperty(unscramble("")).equals(unscramble("")) ? 1 : 16;
	
	private static final int STACK_PARAMETER_WIDTH = 2;
	private static final int COMPONENT_MGR_RESULT_SHIFT = 10;
	private static final int COMPONENT_MGR_PARAMETER_WIDTH = 2;
	private static final int COMPONENT_MGR_PARAMETER_SHIFT = 12;
	protected static final String EMPTY_PREFIX = "";
	protected static final String EMPTY_SUFFIX = "";
	protected static final String EMPTY_NAME = "";
	protected static final String EMPTY_LABEL = "";
	protected static final String EMPTY_TITLE = "";
	protected static final String EMPTY_TAG = "";
	protected static final String EMPTY_SEPARATOR = "";
	private static final int MAX_PARAM_COUNT = 0xF;

	/**
	 * Maps a size in bytes to a two-bit code: 1 gives 1, 2 gives 2 and 4 gives 3. Any other size,
	 * including 0, gives 0.
	 */
	private static final int SIZE_CODE(int size)
	{
		int tempSize = 0;
		switch (size)
		{
			case 1:
				tempSize = 1;
				break;
			case 2:
				tempSize = 2;
				break;
			case 4:
				tempSize = 3;
				break;
		}
		return tempSize;
	}

	public static final int RESULT_SIZE(int s)
	{
		int resultLoc = SIZE_CODE(s);
		return resultLoc << 4;
	}

	public static final int STACK_ROUTINE_PARAMETER(int p, int s)
	{
		// Because + binds tighter than <<, the shift is 6 + (p - 1) * 2. With size 4, parameter 1
		// gives 3 << 6 = 192 and parameter 2 gives 3 << 8 = 768, so each parameter takes two bits.
		return SIZE_CODE(s) << 6 + (p - 1) * 2;
	}

	public static final int DISPATCHED_STACK_ROUTINE_PARAMETER(int p, int s)
	{
		return SIZE_CODE(s) << 8 + (p - 1) * 2;
	}

	public static final int DISPATCHED_STACK_ROUTINE_SELECTOR_SIZE(int s)
	{
		return SIZE_CODE(s) << 6;
	}

	public static final int REGISTER_RESULT_LOCATION(int l)
	{
		return l << 6;
	}

	public static final int REGISTER_ROUTINE_PARAMETER(int p, int reg, int size)
	{
		// The size code fills bits 0 and 1 and reg is shifted in from bit 2, then the pair shifts
		// by 11 + (p - 1) * 5. For example, p = 2, reg = 1 and size 2 give (2 | 4) << 16 = 6 <<
		// 16.
		return (SIZE_CODE(size) | (reg << 2)) << 11 + (p - 1) * 5;
	}

	public static final int COMPONENT_MGR_RESULT_SIZE(int s)
	{
		int res = SIZE_CODE(s);
		return res << 10;
	}

	public static final int COMPONENT_MGR_PARAMETER(int p, int s)
	{
		return SIZE_CODE(s) << 12 + (p - 1) * 2;
	}

	public static final int SPECIAL_CASE_PROCINFO(int theSpecialCase)
	{
		// Sets the low four bits to 1 and places the case number from bit 4 upward. Case 2 gives
		// 0xf | 0x20 = 0x2f.
		return (0xf | (theSpecialCase << 4));
	}

	/**
	 * Uses the same repeating five-key XOR as the method in TextUtilities, with a different set of
	 * keys.
	 */
	private static String unscramble(String toTransform)
	{
		char[] unscrambledString = toTransform.toCharArray();
		final int stringLength = unscrambledString.length;
		
		for (int i = 0; i < stringLength; i++) {
			char unscrambledChar = unscrambledString[i];
			
			int xorAmount = 0;
			switch (i % 5) {
				case 0:
					xorAmount = 84;
					break;
				case 1:
					xorAmount = '!';
					break;
				case 2:
					xorAmount = 'Z';
					break;
				case 3:
					xorAmount = 'l';
					break;
				case 4:
					xorAmount = '\n';
					break;
			}
			unscrambledChar = (char) (unscrambledChar ^ xorAmount);
			unscrambledString[i] = unscrambledChar;
		}
		
		return new String(unscrambledString);
	}

}
