/*
 * Builds a static table of eight string rows when the class is initialized. Each row pairs
 * literals decoded by a private five-key XOR routine with a second column fetched by index from
 * Res.bundle.
 */
package com.borland.dx.dataset.cons;

public class TextDataFileStringBean {
  /**
   * The rows for bundle indices 48 and 49 carry five entries; the other six carry four.
   */
  public static final String[][] rows = new String[][] { 
    {decode(""), Res.bundle.getString(46), decode(""), decode("")},
    {decode(""), Res.bundle.getString(47), decode(""), decode("")},
    {decode(""), Res.bundle.getString(48), decode(""), decode(""), decode("")},
    {decode(""), Res.bundle.getString(49), decode(""), decode(""), decode("")},
    {decode(""), Res.bundle.getString(50), decode(""), decode("")},
    {decode(""), Res.bundle.getString(51), decode(""), decode("")},
    {decode(""), Res.bundle.getString(18), decode(""), decode("")},
    {decode(""), Res.bundle.getString(52), decode(""), decode("")},
  };

  // Undoes the per-position XOR masking of the stored strings.
  private static String decode(String sCoded) {
    char[] chars = sCoded.toCharArray();
    int n = chars.length;
    for(int i=0; i<n; i++) {
      // The position modulo 5 selects the key. For example, index 4 takes the default branch and
      // is XORed with 67, and index 10 wraps to 25.
      switch(i % 5) {
      case 0: chars[i] ^= (char)25; break;
      case 1: chars[i] ^= (char)16; break;
      case 2: chars[i] ^= (char)66; break;
      case 3: chars[i] ^= (char)20; break;
      default: chars[i] ^= (char)67; break;
      }
    }
    return new String(chars);
  }
}
