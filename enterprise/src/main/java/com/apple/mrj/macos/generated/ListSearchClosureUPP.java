/*
 * Wraps a ListSearchInterface instance as a MethodClosureUPP, passing two strings from
 * decodeString and a fixed integer to the superclass.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class ListSearchClosureUPP extends MethodClosureUPP {
    public ListSearchClosureUPP(ListSearchInterface instance) {
        super(instance, decodeString(""), decodeString(""), 11232);
    }
    // XOR-decodes an obfuscated string literal with a five-value repeating key.
    private static String decodeString(String s) {
        char[] sc = s.toCharArray();
        int scl= sc.length;
        for (int ii = 0; ii < scl; ii++)
            sc[ii] ^= (ii % 5 == 0 ? 14 : (ii % 5 == 1 ? 45 : (ii % 5 == 2 ? 51 : (ii % 5 ==3 ? 53 : 97))));
        return new String(sc);
    }
}
