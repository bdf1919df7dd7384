/*
 * Builds a static table of string rows when the class is first initialized. In each row, literals
 * passed through a private five-key XOR routine surround a second column fetched by index from
 * Res.bundle. Because this runs in static initialization, loading the class also performs every
 * Res.bundle lookup. An exception from any of them surfaces as an initialization error instead of
 * a failure at the point of use.
 */
package com.borland.dx.dataset.cons;

public class StorageDataSetStringBean {
  /**
   * Most rows hold four entries, but the row using index 64 holds five. Code reading this table
   * must therefore check each row's length. The field is final, yet its nested arrays stay
   * writable by any caller.
   */
  public static final String[][] rows = new String[][] { 
    {decode(""), Res.bundle.getString(53), decode(""), decode("")},
    {decode(""), Res.bundle.getString(56), decode(""), decode("")},
    {decode(""), Res.bundle.getString(55), decode(""), decode("")},
    {decode(""), Res.bundle.getString(18), decode(""), decode("")},
    {decode(""), Res.bundle.getString(57), decode(""), decode("")},
    {decode(""), Res.bundle.getString(58), decode(""), decode("")},
    {decode(""), Res.bundle.getString(64), decode(""), decode(""), decode("")},
    {decode(""), Res.bundle.getString(65), decode(""), decode("")},
    {decode(""), Res.bundle.getString(66), decode(""), decode("")},
    {decode(""), Res.bundle.getString(67), decode(""), decode("")},
    {decode(""), Res.bundle.getString(70), decode(""), decode("")},
    {decode(""), Res.bundle.getString(68), decode(""), decode("")},
    {decode(""), Res.bundle.getString(63), decode(""), decode("")},
    {decode(""), Res.bundle.getString(54), decode(""), decode("")},
    {decode(""), Res.bundle.getString(69), decode(""), decode("")},
    {decode(""), Res.bundle.getString(60), decode(""), decode("")},
    {decode(""), Res.bundle.getString(61), decode(""), decode("")},
    {decode(""), Res.bundle.getString(62), decode(""), decode("")},
    {decode(""), Res.bundle.getString(71), decode(""), decode("")},
    {decode(""), Res.bundle.getString(72), decode(""), decode("")},
    {decode(""), Res.bundle.getString(73), decode(""), decode("")},
    {decode(""), Res.bundle.getString(74), decode(""), decode("")},
    {decode(""), Res.bundle.getString(75), decode(""), decode("")},
  };

  // Undoes the per-position XOR masking of the stored strings.
  private static String decode(String sCoded) {
    // toCharArray gives a fresh array, so the argument string is left intact.
    char[] chars = sCoded.toCharArray();
    int n = chars.length;
    for(int i=0; i<n; i++) {
      // This class uses its own set of keys. For example, index 3 is XORed with 19, and index 5
      // wraps back to case 0 and uses 77.
      switch(i % 5) {
      case 0: chars[i] ^= (char)77; break;
      case 1: chars[i] ^= (char)9; break;
      case 2: chars[i] ^= (char)52; break;
      case 3: chars[i] ^= (char)19; break;
      default: chars[i] ^= (char)120; break;
      }
    }
    return new String(chars);
  }
}
