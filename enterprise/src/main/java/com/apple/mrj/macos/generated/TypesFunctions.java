/*
 * Declares two static native calls with no Java body and no wrappers, on a class that cannot be
 * instantiated; DebugStr takes its message as a byte array.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.DriverServicesLib;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class TypesFunctions implements DriverServicesLib, Framework, InterfaceLib {

  private TypesFunctions() {}

  public static native void Debugger();

  public static native void DebugStr(byte[] message);
}
