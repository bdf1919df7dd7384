// Stand-in for com.borland.dx.text.MillisRegion of JBuilder's DataExpress library: the positions of one run of a
// repeated pattern letter in a date mask.
package com.borland.dx.text;

class MillisRegion extends ItemEditMaskRegion {
  MillisRegion(ItemEditMaskStr mask, char letter, int count, boolean leftWinsTie) {
    super(mask, count, letter);
  }
}
