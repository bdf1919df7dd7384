package com.apple.mrj.macos.toolbox;

/**
 * Defines Java equivalents of Event Manager constants.
 */
public interface EventManager
{
/**
 * Used when no event has occurred.
 */
public static final short nullEventKind = 0;
/**
 * Used when a mouse button goes down.
 */
public static final short mouseDownKind = 1;
/**
 * Used when a mouse button goes up.
 */
public static final short mouseUpKind = 2;
/**
 * Used when a key goes down.
 */
public static final short keyDownKind = 3;
/**
 * Used when a key goes up.
 */
public static final short keyUpKind = 4;
/**
 * Used when a key is held down for a long period of time.
 */
public static final short autoKeyKind = 5;
/**
 * Used when a window needs to be redrawn.
 */
public static final short updateKind = 6;
/**
 * Used for disk events.
 */
public static final short diskKind = 7;
/**
 * Used when a window becomes activated or deactivated.
 */
public static final short activateKind = 8;
/**
 * Used for suspend and resume events.
 */
public static final short osKind = 15;

public static final short mouseUpMask = 0x0004;
public static final short keyUpMask = 0x0010;
public static final short autoKeyMask = 0x0020;
public static final short updateMask = 0x0040;
public static final short diskMask = 0x0080;
public static final short activateMask = 0x0100;
public static final short highLevelMask = 0x0400;
public static final short osMask = (short) 0x8000;
public static final short appMask1024 = 0x0400;
public static final short signBitShort = (short) 0x8000;
/**
 *  Corresponds to all events; used with the eventAvail and getNextEvent calls.
 */
public static final short anyEventCode = -1;

public static final short mouseDownMask = 0x0002;
public static final short controlKeyMaskShort = 0x1000;
public static final short shiftKeyMaskShort = 0x0200;
public static final short optionKeyMaskShort = 0x0800;
public static final short commandKeyMaskShort = 0x0100;
public static final short flagBit2048 = 0x0800;
public static final short flagBit4096 = 0x1000;
public static final short flagBit8192 = 0x2000;
public static final short flagBit16384 = 0x4000;
public static final short signBitShortAlt = (short) 0x8000;

public static final short zeroShort = 0;
public static final short sevenShort = 7;
public static final short eightShort = 8;
public static final short nineShort = 9;
public static final short tenShort = 10;
public static final short elevenShort = 11;
public static final short twelveShort = 12;
public static final short thirteenShort = 13;
public static final short fourteenShort = 14;
public static final short fifteenShort = 15;

public static final int lowByteMask = 0xff;		// 0000000000000000000000011111111
public static final int keyCodeMask = 0xff00;	// 1111111100000000
public static final int thirdByteMask = 0xff0000;	// 111111110000000000000000
public static final int alphaByteMask = 0xff000000;	// 11111111000000000000000000000000

public static final int tableSize = 250;

public static final int oneA = 1;
public static final int oneB = 1;
public static final int twoA = 2;
public static final int zeroInt = zeroShort;
public static final int oneC = 1;
public static final int twoB = 2;
public static final int threeInt = 3;
public static final int fourInt = 4;
public static final int fiveInt = 5;
public static final int sixInt = 6;
public static final int sevenInt = sevenShort;
public static final int eightInt = eightShort;

public static Object lock = new Object();
}
