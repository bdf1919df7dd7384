/*
 * A tag editor for FlowLayout's LEFT, CENTER and RIGHT alignment constants. The value, label and
 * source arrays are matched by index, so reordering one of them requires reordering the others.
 */
package com.borland.jbcl.editors;

import java.awt.FlowLayout;

public class FlowAlignmentEditor extends IntegerTagEditor {
  public FlowAlignmentEditor() {
    super(
      new int[] {FlowLayout.LEFT, FlowLayout.CENTER, FlowLayout.RIGHT},
      new String[] {Res.bundle.getString(34), Res.bundle.getString(35), Res.bundle.getString(36)},
      new String[] {decode(""), 
                    decode(""), 
                    decode(""),
      });
  }
	
	//====== decrypt ===============================================================
	private static String decode(String codedString) {
  	char[] charsbuffer = codedString.toCharArray();
    final int bufferlen = charsbuffer.length;
    final char[] keyentry = {'o', '1', '\u0011', '7', 'C'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }

}
