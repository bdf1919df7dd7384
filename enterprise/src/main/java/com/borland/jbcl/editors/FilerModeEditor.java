/*
 * A tag editor for an int property with values 0 and 1. It shows labels read from Res.bundle
 * entries 62 and 63 and maps each to a source string by matching index.
 */
package com.borland.jbcl.editors;

public class FilerModeEditor extends IntegerTagEditor {
  public FilerModeEditor() {
    super(
      new int[] {0, 1},
      new String[] {Res.bundle.getString(62), Res.bundle.getString(63)},
      new String[] {decode(""), 
                    decode(""),
      });
  }
 
	//====== decrypt ===============================================================
	private static String decode(String codedString) {
  	char[] charsbuffer = codedString.toCharArray();
    final int bufferlen = charsbuffer.length;
    final char[] keyentry = {'l', '}', 'Z', '+', 's'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }

}
