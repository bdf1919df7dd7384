/*
 * A StringArrayResourceBundle whose constructor fills the inherited array a with seven decoded
 * strings at positions 0 to 6.
 */
package com.borland.datastore.jdbc.cons;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle
{
    public ResTable() {
        this.a = new String[] { decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString("") };
    }
    
    // Reverses the XOR obfuscation applied to string constants.
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            // Each char is XORed with 112, 32, 21, 75 and 58 in turn, so the third char uses 21
            // and the sixth wraps back to 112.
            charArray[i] ^= (char)(new int[] { 112, 32, 21, 75, 58 }[i % 5]);
        }
        return new String(charArray);
    }
}
