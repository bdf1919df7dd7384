// Stand-in for JBCL's ColumnView: the settings of one grid column, with its flags.
package com.borland.jbcl.view;

public class ColumnView implements java.io.Serializable {
  protected boolean w, x, y, z, A, B, C, D, E, F, G;

  public ColumnView() { }

  public ColumnView(ColumnView cv) {
    w = cv.w; x = cv.x; y = cv.y; z = cv.z; A = cv.A; B = cv.B;
    C = cv.C; D = cv.D; E = cv.E; F = cv.F; G = cv.G;
  }
}
