/*
 * Registers Apple event handlers through one native call; the typed overload casts the handler to
 * MethodClosureUPP and passes its getProc int, with class, ID, refcon and system flag unchanged.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class AppleEventFunctions implements Framework, InterfaceLib {
	
	private AppleEventFunctions() {
	}
	
	/**
	 * Returns the native short status as is; a handler that is not a MethodClosureUPP throws
	 * ClassCastException.
	 */
	public static short AEInstallEventHandler(int theAEEventClass, int theAEEventID, AEEventHandlerClosureUPP handler, int handlerRefcon, boolean isSysHandler) {
		return AEInstallEventHandler(theAEEventClass, theAEEventID, ((MethodClosureUPP)handler).getProc(), handlerRefcon, isSysHandler);
	}
	
	public static native short AEInstallEventHandler(int theAEEventClass, int theAEEventID, int handler, int handlerRefcon, boolean isSysHandler);
}
