/*
 * Loads one resource bundle by name when the class initializes and exposes it to this package as
 * messages, cast to StringArrayResourceBundle.
 */
package com.borland.datastore.jdbc.cons;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

public class Res
{
    static final StringArrayResourceBundle messages;
    
    // Reverses the XOR obfuscation applied to string constants.
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            charArray[i] ^= (char)(new int[] { 73, 120, 33, 41, 25 }[i % 5]);
        }
        return new String(charArray);
    }
    
    static {
        // Class initialization fails if no bundle matches the name or if the loaded bundle is not
        // a StringArrayResourceBundle.
        messages = (StringArrayResourceBundle)ResourceBundle.getBundle(decodeString(""));
    }
}
