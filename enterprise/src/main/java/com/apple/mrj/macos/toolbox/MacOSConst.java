package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.TypesConstants;

/**
 * This class defines common constants used
 * by the other public classes of this package.
 */
public final class MacOSConst implements TypesConstants
{	public static final byte	constEleven =	(byte) 11;
	public static final byte	constTwelve =	(byte) 12;
	public static final byte	constOne =		(byte) 1;
	public static final byte	constFour =		(byte) 4;

	public static final byte	constTwentyEight =	(byte) 28;
	public static final byte	constTwentyNine =	(byte) 29;
	public static final byte	constThirty =		(byte) 30;
	public static final byte	constThirtyOne =	(byte) 31;

}
