// Stand-in for com.borland.dx.text.NumberRegion of JBuilder's DataExpress library: a run of digit positions of a
// number mask.
package com.borland.dx.text;

import com.borland.jb.util.FastStringBuffer;

class NumberRegion extends ItemEditMaskRegion {
  NumberRegion(ItemEditMaskStr mask, FastStringBuffer digits) {
    super(mask, digits.length(), '\0');
  }

  boolean isValid(int pos, char value) { return Character.isDigit(value); }
}
