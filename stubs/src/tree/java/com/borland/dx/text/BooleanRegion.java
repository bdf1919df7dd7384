// Stand-in for com.borland.dx.text.BooleanRegion of JBuilder's DataExpress library: the positions of a boolean mask,
// or with no length the region of a mask without a pattern.
package com.borland.dx.text;

class BooleanRegion extends ItemEditMaskRegion {
  BooleanRegion(ItemEditMaskStr mask) {
    super(mask, 0, '\0');
  }

  BooleanRegion(ItemEditMaskStr mask, int length, boolean leftAligned) {
    super(mask, length, '\0');
    this.rightAligned = !leftAligned;
  }
}
