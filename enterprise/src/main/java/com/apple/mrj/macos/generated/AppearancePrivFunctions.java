/*
 * Bridges native Appearance sound and animation calls; the two control overloads cast a
 * ControlRecordStruct to HandleStruct and pass its handle int to the native overload, returning
 * the native int result.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.libraries.AppearanceLib;

public class AppearancePrivFunctions implements AppearanceLib {
	
	private AppearancePrivFunctions() {
	}
	
	public static native void RecordAnimationTimeout();
	
	/**
	 * A null inControl throws NullPointerException, and one that is not a HandleStruct throws
	 * ClassCastException.
	 */
	public static int PlayThemeControlSound(int inSound, ControlRecordStruct inControl) {
		return PlayThemeControlSound(inSound, ((HandleStruct)inControl).getHandle());
	}
	
	public static native int PlayThemeControlSound(int inSound, int inControl);
	
	public static int BeginThemeDragIndicatorSound(int inSound, ControlRecordStruct inControl) {
		return BeginThemeDragIndicatorSound(inSound, ((HandleStruct)inControl).getHandle());
	}
	
	public static native int BeginThemeDragIndicatorSound(int inSound, int inControl);
}
