/*
 * A tag editor for JScrollPane's horizontal scrollbar policy constants. The label entries are
 * listed as 95, 97, 96 so that index by index they line up with AS_NEEDED, NEVER and ALWAYS. Any
 * reordering of these arrays must keep all three in step.
 */
package com.borland.jbcl.editors;

import javax.swing.ScrollPaneConstants;

public class HorizontalScrollBarPolicyEditor extends IntegerTagEditor {
  public HorizontalScrollBarPolicyEditor() {
    super(
      new int[] {ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED,
                 ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER,
                 ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS},
      new String[] {Res.bundle.getString(95),
                    Res.bundle.getString(97),
                    Res.bundle.getString(96)},
      new String[] {decode(""), 
                    decode(""), 
                    decode(""),
      });
  }
	//====== decrypt ===============================================================
	private static String decode(String codedString) {
  	// Same cyclic five-character XOR as the other editors, with its own key; output length equals
  	// input length.
  	char[] charsbuffer = codedString.toCharArray();
    final int bufferlen = charsbuffer.length;
    final char[] keyentry = {'"', 'N', '\'', 'c', ']'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }

}
