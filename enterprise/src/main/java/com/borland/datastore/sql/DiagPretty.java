/*
 * Holds static trace hooks plus shared static state for diagnostic output. isGeneratingDebugInfo
 * and registerDiagQueryListener work as a pair over the one static diagQueryListener field: debug
 * output counts as on exactly while that field is non-null.
 */
package com.borland.datastore.sql;

import com.borland.datastore.Cursor;

public class DiagPretty {
  
  static int verbosityLevel = 2;  

  // The trace methods below have empty bodies.

  static void printArguments(String[] args) {}

  static void printLine(String s) {}

  static void printMessage(String s) {}

  static void printCursor(String s, Cursor cursor) {}


  static void printCount(int maxRows) {}

  static void printHeader() {}
  static void printNewline() {}

  static void dumpObject(Object object) {}
  static void dumpAst(AST ast) {}

  static String formatAst(AST ast) {return null;}
  static void traceAst(AST ast) {}

  static void flushOutput() {}
  static void resetOutput() {}

  static boolean debugInfoEnabled;
  static int printCounter = 0;
  
  static Cursor cursor;

  static boolean cursorFlag;
  public static boolean isGeneratingDebugInfo() {
    return diagQueryListener != null;
  }
  static DiagQueryListener diagQueryListener;
  /**
   * Replaces any listener registered earlier rather than adding a second one; passing null makes
   * isGeneratingDebugInfo return false again.
   */
  public static boolean registerDiagQueryListener(DiagQueryListener diagQueryListener) {
    DiagPretty.diagQueryListener = diagQueryListener;
    return false;
  }
  static void prettyPrintAst(AST ast) {}

  static void printObject(Object object) {
  }


}
