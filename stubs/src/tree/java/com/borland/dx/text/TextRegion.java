// Stand-in for com.borland.dx.text.TextRegion of JBuilder's DataExpress library: a run of mask characters of a text
// mask; '0', '9', '#' take a digit, 'L', 'l', '?' a letter, 'A', 'a' either, the rest any character.
package com.borland.dx.text;

import com.borland.jb.util.FastStringBuffer;

class TextRegion extends ItemEditMaskRegion {
  final boolean password;
  private final String maskChars;

  TextRegion(ItemEditMaskStr mask, FastStringBuffer maskChars, int justify, boolean literalFlag, boolean password) {
    super(mask, maskChars.length(), '\0');
    this.maskChars = maskChars.toString();
    this.password = password;
    this.rightAligned = justify > 0;
  }

  boolean isValid(int pos, char value) {
    switch (maskChars.charAt(pos - position)) {
      case '0': case '9': case '#': return Character.isDigit(value);
      case 'L': case 'l': case '?': return Character.isLetter(value);
      case 'A': case 'a': return Character.isLetterOrDigit(value);
      default: return true;
    }
  }
}
