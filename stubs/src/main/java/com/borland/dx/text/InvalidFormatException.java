// Stand-in for com.borland.dx.text.InvalidFormatException of JBuilder's DataExpress library: thrown when text does
// not fit a format or edit mask; the position is where the text went wrong.
package com.borland.dx.text;

public class InvalidFormatException extends Exception {
  public InvalidFormatException(String message, int position) {
    super(message);
  }
}
