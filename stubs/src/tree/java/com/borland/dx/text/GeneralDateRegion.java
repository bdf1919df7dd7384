// Stand-in for com.borland.dx.text.GeneralDateRegion of JBuilder's DataExpress library: one position of a date mask, for its
// pattern letter.
package com.borland.dx.text;

class GeneralDateRegion extends ItemEditMaskRegion {
  GeneralDateRegion(ItemEditMaskStr mask, char letter, boolean leftWinsTie) {
    super(mask, 1, letter);
  }
}
