// Stand-in for com.borland.dx.text.LiteralRegion of JBuilder's DataExpress library: fixed characters of an edit
// mask, which the user cannot type over.
package com.borland.dx.text;

import com.borland.jb.util.FastStringBuffer;

class LiteralRegion extends ItemEditMaskRegion {
  final String literal;

  LiteralRegion(ItemEditMaskStr mask, FastStringBuffer literal) {
    super(mask, literal.length(), '\0');
    this.literal = literal.toString();
  }

  boolean isLiteral(int pos) { return true; }
  boolean isValid(int pos, char value) { return false; }
}
