/*
 * Wraps a ListCellDrawInterface instance as a MethodClosureUPP, passing two strings from
 * decodeString and a fixed integer to the superclass.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class ListCellDrawClosureUPP extends MethodClosureUPP {
    public ListCellDrawClosureUPP(ListCellDrawInterface instance) {
        super(instance, decodeString(""), decodeString(""), 982400);
    }
    // XOR-decodes an obfuscated string literal with a five-value repeating key.
    private static String decodeString(String s) {
        char[] sc = s.toCharArray();
        int scl= sc.length;
        for (int ii = 0; ii < scl; ii++)
            sc[ii] ^= (ii % 5 == 0 ? 8 : (ii % 5 == 1 ? 12 : (ii % 5 == 2 ? 32 : (ii % 5 ==3 ? 114 : 47))));
        return new String(sc);
    }
}
