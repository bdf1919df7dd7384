/*
 * Configures IntegerTagEditor with 0 plus four javax.swing.DebugGraphics option constants, each
 * tied by position to a display tag and an initialization tag.
 */
package com.borland.dbswing.editors;

public class DebugGraphicsEditor extends IntegerTagEditor {
  public DebugGraphicsEditor() {
    // Only the 0 entry takes its display text from Res.bundle and has an empty initialization tag,
    // so getJavaInitializationString returns an empty string for 0. A null value also resolves to
    // this entry because 0 is values[0].
    super(new int[] {0, javax.swing.DebugGraphics.LOG_OPTION,
                     javax.swing.DebugGraphics.FLASH_OPTION,
                     javax.swing.DebugGraphics.BUFFERED_OPTION,
                     javax.swing.DebugGraphics.NONE_OPTION},
          new String[] {Res.bundle.getString(0), decryptString(""),
                        decryptString(""),
                        decryptString(""),
                        decryptString("")},
          new String[] {"", decryptString(""),
                        decryptString(""),
                        decryptString(""),
                        decryptString("")});
  }

  // Decodes a string XOR-ed with a five-character repeating key.
  private static String decryptString(String s) {
    char[] ac = s.toCharArray();
    for (int i = 0, j = ac.length; i < j; i++) {
      switch (i % 5) {
        case 0:
          ac[i] = (char) (ac[i] ^ 106);
          break;
        case 1:
          ac[i] = (char) (ac[i] ^ 24);
          break;
        case 2:
          ac[i] = (char) (ac[i] ^ 87);
          break;
        case 3:
          ac[i] = (char) (ac[i] ^ 62);
          break;
        default:
          ac[i] = (char) (ac[i] ^ 72);
      }
    }
    return new String(ac);
  }
}
