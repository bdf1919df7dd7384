// Stand-in for DataExpress's MatrixData helper that compares identifiers.
package com.borland.dx.dataset;

public class MatrixData {
  public static boolean identifierEquals(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }
}
