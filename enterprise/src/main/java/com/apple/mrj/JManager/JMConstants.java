/*
 * Shared integer codes for states, priorities, key modifiers, drag phases, dispatch modes, event
 * kinds, object types, results and log levels. Each group except the modifiers uses consecutive
 * values from 0. The modifiers are single bits meant to be combined with OR.
 */
package com.apple.mrj.JManager;

public interface JMConstants
{
	/**
	 * Not a compile-time constant: the native call runs when the interface is initialized, and
	 * each use reads the field at run time.
	 */
	public static final int version = JManagerImpl.JMGetVersion();
	public static final int bufferSize = 1024;
	
	public static final int stateIdle = 0;
	public static final int stateActive = 1;
	public static final int stateSuspended = 2;

	public static final int priorityLow = 0;
	public static final int priorityNormal = 1;
	public static final int priorityHigh = 2;

	/**
	 * Single bits 2 to 5: Alt 4, Control 8, Shift 16, Option 32.
	 */
	public static final int modifierAlt = 1 << 2;
	public static final int modifierControl = 1 << 3;
	public static final int modifierShift = 1 << 4;
	public static final int modifierOption = 1 << 5;
	/**
	 * Holds only Control and Shift, 8 | 16 = 24, so masking clears the Alt and Option bits.
	 */
	public static final int modifierMask = modifierControl | modifierShift;

	public static final int dragNone = 0;
	public static final int dragEnter = 1;
	public static final int dragLeave = 2;

	public static final int dispatchSync = 0;
	public static final int dispatchAsync = 1;
	public static final int dispatchDeferred = 2;

	public static final int eventNone = 0;
	public static final int eventMouse = 1;
	public static final int eventKey = 2;

	public static final int typeNone = 0;
	public static final int typeFrame = 1;
	public static final int typeViewer = 2;
	public static final int typeContext = 3;
	public static final int typeApplet = 4;

	public static final int resultOk = 0;
	public static final int resultWarning = 1;
	public static final int resultError = 2;

	public static final int levelNone = 0;
	public static final int levelInfo = 1;
	public static final int levelDebug = 2;
}
