// Stand-in for com.borland.dx.text.ItemEditMaskRegion of JBuilder's DataExpress library: a run of positions of an
// edit mask that checks, reads and writes them; by default any character fits and every position may stay blank.
package com.borland.dx.text;

abstract class ItemEditMaskRegion {
  int position;
  int length;
  int minLength;
  int maxLength;
  char fillChar;
  boolean rightAligned;
  boolean alwaysComplete;

  ItemEditMaskRegion(ItemEditMaskStr mask, int length, char fillChar) {
    // a mask makes each region just before it adds it: this one starts where those already added end
    for (Object added : mask.regions) position += ((ItemEditMaskRegion) added).length;
    this.length = this.maxLength = length;
    this.fillChar = fillChar;
  }

  boolean isLiteral(int pos) { return false; }
  boolean isOptional(int pos) { return true; }
  boolean isValid(int pos, char value) { return true; }
  char getCharAt(StringBuffer text, int pos) { return text.charAt(pos); }

  char setCharAt(StringBuffer text, int pos, char value) {
    text.setCharAt(pos, value);
    return value;
  }

  void deleteCharAt(StringBuffer text, int pos, char value) { text.setCharAt(pos, value); }
}
