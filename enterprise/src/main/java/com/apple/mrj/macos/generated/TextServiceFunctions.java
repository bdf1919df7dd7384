/*
 * Declares static native calls that return short values, on a class with no instances. Each
 * wrapper casts a TSMDocumentIDOpaque to OpaqueStruct and passes its getPointer int to the native
 * of the same name, so a null argument or one that is not an OpaqueStruct fails inside the
 * wrapper. NewTSMDocument has no wrapper and takes int arrays, and InitTSMAwareApplication takes
 * no arguments.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.OpaqueStruct;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class TextServiceFunctions implements InterfaceLib {

  private TextServiceFunctions() {}

  public static native short NewTSMDocument(
    short numOfSupportedType,
    int[] supportedTypes,
    int[] idocID,
    int refcon);

  public static short DeleteTSMDocument(TSMDocumentIDOpaque idocID) {
    return DeleteTSMDocument(((OpaqueStruct) idocID).getPointer());
  }

  public static native short DeleteTSMDocument(int idocID);

  public static short ActivateTSMDocument(TSMDocumentIDOpaque idocID) {
    return ActivateTSMDocument(((OpaqueStruct) idocID).getPointer());
  }

  public static native short ActivateTSMDocument(int idocID);

  public static short DeactivateTSMDocument(TSMDocumentIDOpaque idocID) {
    return DeactivateTSMDocument(((OpaqueStruct) idocID).getPointer());
  }

  public static native short DeactivateTSMDocument(int idocID);

  public static short FixTSMDocument(TSMDocumentIDOpaque idocID) {
    return FixTSMDocument(((OpaqueStruct) idocID).getPointer());
  }

  public static native short FixTSMDocument(int idocID);

  /**
   * The boolean is forwarded as is; only the document argument is converted.
   */
  public static short UseInputWindow(TSMDocumentIDOpaque idocID, boolean isUsed) {
    return UseInputWindow(((OpaqueStruct) idocID).getPointer(), isUsed);
  }

  public static native short UseInputWindow(int idocID, boolean isUsed);

  public static native short InitTSMAwareApplication();
}
