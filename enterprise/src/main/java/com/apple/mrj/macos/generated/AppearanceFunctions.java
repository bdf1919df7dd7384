/*
 * Exposes native Appearance routines for frames, focus rings, cursors, sounds, grow boxes and
 * brush colors as static methods of a class that cannot be instantiated. Each struct-taking
 * overload unwraps its argument, a RectStruct or RGBColorStruct to its byte array and a
 * PointStruct to its int value, then calls the native overload of the same name and returns that
 * int result unchanged.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.macos.libraries.AppearanceLib;
import com.apple.mrj.macos.libraries.Framework;

public class AppearanceFunctions implements Framework, AppearanceLib {
	
	private AppearanceFunctions() {
	}
	
	/**
	 * A null inBounds throws NullPointerException at getByteArray, and a RectStruct that is not a
	 * ByteArrayStruct throws ClassCastException, both before the native call.
	 */
	public static int DrawThemeEditTextFrame(RectStruct inBounds, int inState) {
		return DrawThemeEditTextFrame(((ByteArrayStruct)inBounds).getByteArray(), inState);
	}
	
	public static native int DrawThemeEditTextFrame(byte[] inBounds, int inState);
	
	public static int DrawThemeListBoxFrame(RectStruct inBounds, int inState) {
		return DrawThemeListBoxFrame(((ByteArrayStruct)inBounds).getByteArray(), inState);
	}
	
	public static native int DrawThemeListBoxFrame(byte[] inBounds, int inState);
	
	public static int DrawThemeFocusRect(RectStruct inBounds, boolean inHasFocus) {
		return DrawThemeFocusRect(((ByteArrayStruct)inBounds).getByteArray(), inHasFocus);
	}
	
	public static native int DrawThemeFocusRect(byte[] inBounds, boolean inHasFocus);
	
	public static native int SetThemeCursor(int inCursor);
	
	public static native int SetAnimatedThemeCursor(int inCursor, int inAnimationStep);
	
	public static native int PlayThemeSound(int inSound);
	
	public static native int EndThemeDragSound();
	
	/**
	 * inOrigin reaches the native side as the single int from getValue, not as a byte array like
	 * the rectangle overloads.
	 */
	public static int DrawThemeStandaloneNoGrowBox(PointStruct inOrigin, short inGrowDirection, boolean inIsSmall, int inDrawType) {
		return DrawThemeStandaloneNoGrowBox(inOrigin.getValue(), inGrowDirection, inIsSmall, inDrawType);
	}
	
	public static native int DrawThemeStandaloneNoGrowBox(int inOrigin, short inGrowDirection, boolean inIsSmall, int inDrawType);
	
	/**
	 * Only outColor is unwrapped, to its byte array; inBrush, inDepth and inColorDev pass straight
	 * through.
	 */
	public static int GetThemeBrushAsColor(short inBrush, short inDepth, boolean inColorDev, RGBColorStruct outColor) {
		return GetThemeBrushAsColor(inBrush, inDepth, inColorDev, ((ByteArrayStruct)outColor).getByteArray());
	}
	
	public static native int GetThemeBrushAsColor(short inBrush, short inDepth, boolean inColorDev, byte[] outColor);
}
