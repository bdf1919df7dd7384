// Stand-in for com.borland.dx.text.BooleanFormat of JBuilder's DataExpress library: the texts shown for true, false
// and null; here fixed ones.
package com.borland.dx.text;

public class BooleanFormat {
  public String getTrueString() { return "true"; }
  public String getFalseString() { return "false"; }
  public String getNullString() { return ""; }
}
