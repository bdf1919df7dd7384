/*
 * Declares static native calls on a class with no instances, most of them without a Java wrapper.
 * The two wrappers, FindWordBreaks and FindScriptRun, each convert one struct argument to its byte
 * array through ByteArrayStruct and forward everything else unchanged to the byte-array native of
 * the same name. Java passes primitives by value, so array arguments are the only way these calls
 * can return more than one value.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class TextUtilFunctions implements Framework, InterfaceLib {

  private TextUtilFunctions() {}

  /**
   * Munger has two natives: this one takes both data pieces as int values and the next takes them
   * as byte arrays. The static types at the call site decide which one runs.
   */
  public static native int Munger(
    int h,
    int offset,
    int ptr1,
    int len1,
    int ptr2,
    int len2);

  public static native int Munger(
    int h,
    int offset,
    byte[] ptr1,
    int len1,
    byte[] ptr2,
    int len2);

  public static native int NewString(byte[] theString);

  public static native void SetString(int h, byte[] theString);

  public static native int GetString(short stringID);

  public static native void GetIndString(
    byte[] theString,
    short strListID,
    short index);

  public static native byte StyledLineBreak(
    int textPtr,
    int textLen,
    int textStart,
    int textEnd,
    int flags,
    int[] styleRunPtr,
    int[] lineBreakOffset);

  public static native short TruncString(
    short width,
    byte[] theString,
    short truncWhere);

  public static native short TruncText(
    short width,
    int text,
    short[] length,
    short truncWhere);

  public static void FindWordBreaks(
    int theTextPtr,
    short theTextLength,
    short theOffset,
    boolean leadingEdge,
    BreakTableStruct breakTable,
    int offset,
    short word) {
    FindWordBreaks(
      theTextPtr,
      theTextLength,
      theOffset,
      leadingEdge,
      ((ByteArrayStruct) breakTable).getByteArray(),
      offset,
      word);
  }

  public static native void FindWordBreaks(
    int theTextPtr,
    short theTextLength,
    short theOffset,
    boolean leadingEdge,
    byte[] breakTable,
    int offset,
    short word);

  public static native void LowercaseText(
    int textPtr,
    short len,
    short script);

  public static native void UppercaseText(
    int textPtr,
    short len,
    short script);

  public static native void StripDiacritics(
    int textPtr,
    short len,
    short script);

  public static native void UppercaseStripDiacritics(
    int textPtr,
    short len,
    short script);

  /**
   * This is the only wrapper that passes an array through NonNullArray.assert_ before the native
   * call. The status struct is converted to bytes, as in FindWordBreaks.
   */
  public static void FindScriptRun(
    ScriptRunStatusStruct statusIn,
    int stringLength,
    int scriptRunsOffset,
    int[] numberOfScriptRuns) {
    FindScriptRun(
      ((ByteArrayStruct) statusIn).getByteArray(),
      stringLength,
      scriptRunsOffset,
      NonNullArray.assert_(numberOfScriptRuns));
  }

  public static native void FindScriptRun(
    byte[] statusIn,
    int stringLength,
    int scriptRunsOffset,
    int[] numberOfScriptRuns);

  public static native void UpperString(byte[] theString, boolean diacSensitive);
}
