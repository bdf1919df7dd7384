/*
 * Reports build progress by printing each message to standard error after a fixed prefix, and
 * holds the builder it belongs to.
 */
package com.apple.mrj.tools;

class MRJAppBuilder$Progress implements BuildProgress {
    private final MRJAppBuilder builder;

    public void setProgress(String progress) {
	// The prefix is built at each call from the XOR helper below.
	System.err.println(unscramble("") + progress);
    }

    MRJAppBuilder$Progress(MRJAppBuilder builder)
    {
	this.builder = builder;
    }

    /**
     * Returns a copy of s with each character XORed with one of five keys picked by position
     * modulo 5, so a second call restores the input.
     */
    private static String unscramble(String s) {
        char[] ch = s.toCharArray();
        int len = ch.length;
        for (int x=0; x<len;x++) {
                    char c = ch[x];
                    switch (x % 5) {
                            case 0 : c ^= 2; break;
                            case 1 : c ^= 'c'; break;
                            case 2 : c ^= 18; break;
                            case 3 : c ^= '\''; break;
                            case 4 : c ^= '{'; break;
                    }
                    ch[x] = c;
        }
        return new String(ch);
    }

}
