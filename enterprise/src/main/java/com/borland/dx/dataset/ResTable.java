/*
 * Builds the string table of a StringArrayResourceBundle subclass at construction, running each
 * literal through decode, which XORs every character with a key chosen by its position modulo
 * five. The constructor stores the decoded strings in the inherited field a, in the order they are
 * listed. decode is static and keeps no state, so each result depends only on its argument.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle {
    /**
     * Every new instance runs decode again on each literal; nothing is cached between instances,
     * so construction costs one pass over every character.
     */
    public ResTable() {
        // The order of the literals fixes the index of each decoded string in a, so inserting or
        // removing an entry shifts every entry after it.
        a = new String[]{decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""), decode(""),
                decode(""), decode(""),
                decode(""), decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")};
    }

    // XOR-decodes a string with a repeating five-value key.
    private static String decode(String encoded) {
        char[] chars;
        // toCharArray returns a fresh copy, so the loop can rewrite chars in place without
        // changing the caller's string; a null argument throws NullPointerException here.
        int length = (chars = encoded.toCharArray()).length;

        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            // index always equals i, so each character is written back to the same slot it was
            // read from.
            int index = i;
            int key = 0;
            // The key depends only on the character's position, not its value, and repeats every
            // five characters: position 7 gives 7 % 5 = 2 and key 122, while position 10 gives 0
            // and key 107.
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 22;
                    break;
                // This branch only ever sees remainder 4, because i is never negative and i % 5
                // stays within 0 to 4.
                default:
                    key = 109;
            }

            // XOR is its own inverse, so calling decode on its own output restores the input; all
            // five keys are below 128, so only the low seven bits of each character can change.
            chars[index] = (char) (c ^ key);
        }

        // The result always has the same length as the input, because no character is ever added
        // or dropped.
        return new String(chars);
    }
}
