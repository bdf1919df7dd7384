// Stand-in for com.borland.dx.text.AnyCharRegion of JBuilder's DataExpress library: one position of a date mask, for its
// pattern letter.
package com.borland.dx.text;

class AnyCharRegion extends ItemEditMaskRegion {
  AnyCharRegion(ItemEditMaskStr mask, char letter, boolean leftWinsTie) {
    super(mask, 1, letter);
  }
}
