/*
 * Exposes a set of native calls on a class that has no instances. Most operations come as a pair:
 * a Java wrapper that takes struct objects and a static native overload that takes plain values.
 * Each wrapper casts a record argument to HandleStruct and passes its getHandle int, casts a
 * rectangle to ByteArrayStruct and passes its byte array, and passes a point as the single int
 * from getValue. Overload resolution on the static argument types picks between wrapper and
 * native, so callers that hold only raw ints or byte arrays can call the natives directly.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.libraries.DragLib;
import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class TextEditFunctions implements DragLib, Framework, InterfaceLib {

  private TextEditFunctions() {}

  public static native int TEScrapHandle();

  public static native int TEGetScrapLength();

  /**
   * Both rectangles go to the native as byte arrays. A RectStruct that is not a ByteArrayStruct
   * throws ClassCastException here, and a null one throws NullPointerException when getByteArray
   * is called on it.
   */
  public static int TENew(RectStruct iDestRect, RectStruct iViewRect) {
    return TENew(
      ((ByteArrayStruct) iDestRect).getByteArray(),
      ((ByteArrayStruct) iViewRect).getByteArray());
  }

  public static native int TENew(byte[] iDestRect, byte[] iViewRect);

  /**
   * Every TERecStruct wrapper below repeats this cast to HandleStruct followed by getHandle.
   * Passing null fails with NullPointerException before the native is reached.
   */
  public static void TEDispose(TERecStruct ioTE) {
    TEDispose(((HandleStruct) ioTE).getHandle());
  }

  public static native void TEDispose(int ioTE);

  /**
   * Two natives share this name: this one takes the text as an int value and the one below takes
   * it as a byte array. The wrapper between them forwards only to the byte-array form.
   */
  public static native void TESetText(int iText, int iLength, int ioTE);

  public static void TESetText(byte[] iText, int iLength, TERecStruct ioTE) {
    TESetText(iText, iLength, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TESetText(byte[] iText, int iLength, int ioTE);

  public static int TEGetText(TERecStruct iTE) {
    return TEGetText(((HandleStruct) iTE).getHandle());
  }

  public static native int TEGetText(int iTE);

  public static void TEIdle(TERecStruct ioTE) {
    TEIdle(((HandleStruct) ioTE).getHandle());
  }

  public static native void TEIdle(int ioTE);

  public static void TESetSelect(
    int iSelStart,
    int iSelEnd,
    TERecStruct ioTE) {
    TESetSelect(iSelStart, iSelEnd, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TESetSelect(int iSelStart, int iSelEnd, int ioTE);

  public static void TEActivate(TERecStruct ioTE) {
    TEActivate(((HandleStruct) ioTE).getHandle());
  }

  public static native void TEActivate(int ioTE);

  public static void TEDeactivate(TERecStruct ioTE) {
    TEDeactivate(((HandleStruct) ioTE).getHandle());
  }

  public static native void TEDeactivate(int ioTE);

  public static void TEKey(short iKey, TERecStruct ioTE) {
    TEKey(iKey, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TEKey(short iKey, int ioTE);

  public static void TECut(TERecStruct ioTE) {
    TECut(((HandleStruct) ioTE).getHandle());
  }

  public static native void TECut(int ioTE);

  public static void TECopy(TERecStruct ioTE) {
    TECopy(((HandleStruct) ioTE).getHandle());
  }

  public static native void TECopy(int ioTE);

  public static void TEPaste(TERecStruct ioTE) {
    TEPaste(((HandleStruct) ioTE).getHandle());
  }

  public static native void TEPaste(int ioTE);

  public static void TEDelete(TERecStruct ioTE) {
    TEDelete(((HandleStruct) ioTE).getHandle());
  }

  public static native void TEDelete(int ioTE);

  /**
   * As with TESetText, the int form and the byte-array form are separate natives, and the wrapper
   * forwards only to the byte-array form.
   */
  public static native void TEInsert(int iText, int iLength, int ioTE);

  public static void TEInsert(byte[] iText, int iLength, TERecStruct ioTE) {
    TEInsert(iText, iLength, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TEInsert(byte[] iText, int iLength, int ioTE);

  public static void TESetAlignment(short iAlignment, TERecStruct ioTE) {
    TESetAlignment(iAlignment, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TESetAlignment(short iAlignment, int ioTE);

  /**
   * Unlike most wrappers here, this one converts two arguments: the rectangle to its bytes and the
   * record to its handle.
   */
  public static void TEUpdate(RectStruct iRect, TERecStruct iTE) {
    TEUpdate(((ByteArrayStruct) iRect).getByteArray(), ((HandleStruct) iTE).getHandle());
  }

  public static native void TEUpdate(byte[] iRect, int iTE);

  public static native void TETextBox(
    int iText,
    int iLength,
    byte[] iBox,
    short iJust);

  /**
   * Only the box is converted. The text stays a byte array and therefore goes to the byte-array
   * native, not the int one above.
   */
  public static void TETextBox(
    byte[] iText,
    int iLength,
    RectStruct iBox,
    short iJust) {
    TETextBox(
      iText,
      iLength,
      ((ByteArrayStruct) iBox).getByteArray(),
      iJust);
  }

  public static native void TETextBox(
    byte[] iText,
    int iLength,
    byte[] iBox,
    short iJust);

  public static void TEScroll(short iDH, short iDV, TERecStruct ioTE) {
    TEScroll(iDH, iDV, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TEScroll(short iDH, short iDV, int ioTE);

  public static void TESelView(TERecStruct ioTE) {
    TESelView(((HandleStruct) ioTE).getHandle());
  }

  public static native void TESelView(int ioTE);

  public static void TEPinScroll(short iDH, short iDV, TERecStruct ioTE) {
    TEPinScroll(iDH, iDV, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TEPinScroll(short iDH, short iDV, int ioTE);

  public static void TEAutoView(boolean iAuto, TERecStruct ioTE) {
    TEAutoView(iAuto, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TEAutoView(boolean iAuto, int ioTE);

  public static void TECalText(TERecStruct ioTE) {
    TECalText(((HandleStruct) ioTE).getHandle());
  }

  public static native void TECalText(int ioTE);

  /**
   * The point is passed as the one int from getValue, not as bytes the way rectangles are, and the
   * native's short result is returned unchanged.
   */
  public static short TEGetOffset(PointStruct iPoint, TERecStruct iTE) {
    return TEGetOffset(iPoint.getValue(), ((HandleStruct) iTE).getHandle());
  }

  public static native short TEGetOffset(int iPoint, int iTE);

  public static void TEClick(
    PointStruct iPoint,
    boolean iExtend,
    TERecStruct ioTE) {
    TEClick(iPoint.getValue(), iExtend, ((HandleStruct) ioTE).getHandle());
  }

  public static native void TEClick(int iPoint, boolean iExtend, int ioTE);

  public static int TEStyleNew(RectStruct iDestRect, RectStruct iViewRect) {
    return TEStyleNew(
      ((ByteArrayStruct) iDestRect).getByteArray(),
      ((ByteArrayStruct) iViewRect).getByteArray());
  }

  public static native int TEStyleNew(byte[] iDestRect, byte[] iViewRect);

  public static void TESetStyleHandle(
    TEStyleRecStruct iStyleRec,
    TERecStruct ioTE) {
    TESetStyleHandle(
      ((HandleStruct) iStyleRec).getHandle(),
      ((HandleStruct) ioTE).getHandle());
  }

  public static native void TESetStyleHandle(int iStyleRec, int ioTE);

  public static int TEGetStyleHandle(TERecStruct iTE) {
    return TEGetStyleHandle(((HandleStruct) iTE).getHandle());
  }

  public static native int TEGetStyleHandle(int iTE);

  public static void TEStylePaste(TERecStruct ioTE) {
    TEStylePaste(((HandleStruct) ioTE).getHandle());
  }

  public static native void TEStylePaste(int ioTE);

  /**
   * In both this wrapper and the native, the end line comes before the start line, and the values
   * are forwarded in that order. Both are int, so the compiler does not catch a call site that
   * swaps them.
   */
  public static int TEGetHeight(
    int iEndLine,
    int iStartLine,
    TERecStruct iTE) {
    return TEGetHeight(
      iEndLine,
      iStartLine,
      ((HandleStruct) iTE).getHandle());
  }

  public static native int TEGetHeight(
    int iEndLine,
    int iStartLine,
    int iTE);

  /**
   * Returns the native's short result unchanged; the wrapper adds nothing beyond converting the
   * record to its handle.
   */
  public static short TEFeatureFlag(
    short iFeature,
    short iAction,
    TERecStruct ioTE) {
    return TEFeatureFlag(iFeature, iAction, ((HandleStruct) ioTE).getHandle());
  }

  public static native short TEFeatureFlag(
    short iFeature,
    short iAction,
    int ioTE);

  /**
   * These three, like TEScrapHandle and TEGetScrapLength at the top, take no record argument and
   * so have no wrapper.
   */
  public static native void TESetScrapLength(int iLength);

  public static native short TEFromScrap();

  public static native short TEToScrap();
}
