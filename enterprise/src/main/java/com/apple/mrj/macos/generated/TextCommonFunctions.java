/*
 * Declares three static native calls with no Java body, on a class that cannot be instantiated.
 * Java passes primitives by value, so apart from the int return value, the array arguments are the
 * only place these calls can write results back.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.TextCommon;

public class TextCommonFunctions implements Framework, TextCommon {

  private TextCommonFunctions() {}

  public static native int TECGetInfo(int[] ioHandle);

  public static native int UpgradeScriptInfoToTextEncoding(
    short iTextScript,
    short iTextLanguage,
    short iTextRegion,
    byte[] iSpecialEncodings,
    int[] oTextEncoding);

  public static native int RevertTextEncodingToScriptInfo(
    int iTextEncoding,
    short[] oTextScript,
    short[] oTextLanguage,
    byte[] iSpecialEncodings);
}
