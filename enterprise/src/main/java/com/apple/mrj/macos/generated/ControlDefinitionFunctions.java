/*
 * Static bridges that take a ControlRecordStruct, cast it to HandleStruct and pass its int handle
 * to native overloads of the same name. The native overloads are public, so callers holding a raw
 * handle can call them directly.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.AppearanceLib;
import com.apple.mrj.macos.libraries.ControlDefinitionLib;

public class ControlDefinitionFunctions implements AppearanceLib, ControlDefinitionLib
{
  /**
   * Every member is static, so instances are never needed.
   */
  private ControlDefinitionFunctions() {}
  
  public static short GetBevelButtonMenuValue(ControlRecordStruct theControl, short[] value)
  {
    // Throws ClassCastException if theControl is not a HandleStruct. The value array goes through
    // NonNullArray.assert_ before the native call.
    return GetBevelButtonMenuValue(((HandleStruct)theControl).getHandle(), NonNullArray.assert_(value));
  }
  
  public static native short GetBevelButtonMenuValue(int controlHandle, short[] value);
  
  public static short SetBevelButtonMenuValue(ControlRecordStruct theControl, short value)
  {
    return SetBevelButtonMenuValue(((HandleStruct)theControl).getHandle(), value);
  }
  
  public static native short SetBevelButtonMenuValue(int controlHandle, short value);
}
