// Stand-in for com.borland.dx.text.SignRegion of JBuilder's DataExpress library: the one position of a number mask
// that shows the negative sign (leading or trailing), or the prompt character.
package com.borland.dx.text;

class SignRegion extends ItemEditMaskRegion {
  final char signChar;
  private final char promptChar;

  SignRegion(ItemEditMaskStr mask, char signChar, boolean leading, char promptChar) {
    super(mask, 1, '\0');
    this.signChar = signChar;
    this.promptChar = promptChar;
  }

  boolean isValid(int pos, char value) { return value == signChar || value == promptChar; }
}
