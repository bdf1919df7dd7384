/*
 * Wraps a ControlActionInterface target in a MethodClosureUPP, passing the superclass two strings
 * run through decode plus the constant 704. decode is a private helper that works only on its
 * argument.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class ControlActionClosureUPP extends MethodClosureUPP {

    public ControlActionClosureUPP(ControlActionInterface target) {
        super(target, decode(""), decode(""), 704);
    }

    // Reverses the XOR obfuscation applied to the stored strings
    private static String decode(String encoded) {
        // Works on a copy of the characters, so the argument string is left unchanged.
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            // The key cycles through five values by position, so index 7 gives 7 % 5 = 2 and uses
            // key 47. Because XOR undoes itself, decoding the result again returns the input.
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 115;
                    break;
                default:
                    key = 39;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
