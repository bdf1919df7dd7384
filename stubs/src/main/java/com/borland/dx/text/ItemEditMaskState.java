// Stand-in for com.borland.dx.text.ItemEditMaskState of JBuilder's DataExpress library: the edit buffer of a mask
// and the cursor position in it.
package com.borland.dx.text;

public class ItemEditMaskState {
  public StringBuffer text;
  public int cursor;

  public ItemEditMaskState(int length, int cursor) {
    this.text = new StringBuffer(length);
    this.cursor = cursor;
  }
}
