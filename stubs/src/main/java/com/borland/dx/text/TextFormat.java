// Stand-in for com.borland.dx.text.TextFormat of JBuilder's DataExpress library: only its marker for "no character"
// in the prompt and escape settings.
package com.borland.dx.text;

public class TextFormat {
  public static final char NO_CHAR = '\uffff';
}
