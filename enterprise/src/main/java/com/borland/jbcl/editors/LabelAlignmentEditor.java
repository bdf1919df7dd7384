package com.borland.jbcl.editors;

public class LabelAlignmentEditor extends IntegerTagEditor {
  public LabelAlignmentEditor() {
    super(
      new int[] {0, 1, 2},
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
    final char[] keyentry = {'N', '5', '\u000e', '\t', '<'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }

}
