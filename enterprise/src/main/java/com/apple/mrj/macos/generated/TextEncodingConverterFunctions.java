/*
 * Declares one static native call on a class that cannot be instantiated; its int[] argument is
 * the only way the call can hand data back besides its int return.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.TextEncodingConverter;

public class TextEncodingConverterFunctions implements Framework, TextEncodingConverter {

  private TextEncodingConverterFunctions() {}

  public static native int TECCountAvailableTextEncodings(int[] oAvailableEncodings);
}
