/*
 * Shared flag, selector, color and timing constants for the package, plus four strings that the
 * static initializer produces once through a private per-character XOR decoder.
 */
package enterprise.telmenix;

public class Constants {
    public final static boolean FLAG_OFF = false;
    public final static boolean FLAG_ON = true;
    final static int NO_VALUE = -1;
    static final int ZERO_A = 0;
    static final int ONE_A = 1;
    static final int TWO_A = 2;
    static final int THREE_A = 3;
    static final int ZERO_B = 0;
    static final int ONE_B = 1;
    static final int TWO_B = 2;
    static final int THREE_B = 3;
    static final int ZERO_C = 0;
    static final int ONE_C = 1;
    static final int TWO_C = 2;
    static final int ZERO_D = 0;
    static final int ONE_D = 1;
    static final int TWO_D = 2;
    /**
     * The colors are packed 24-bit RGB values written as 0xRRGGBB, with no alpha byte.
     */
    static final int COLOR_RED = 0xff4400;
    static final int COLOR_BLUE = 0x0044ff;
    static final int COLOR_YELLOW = 0xffff22;
    static final int COLOR_WHITE = 0xffffff;
    /**
     * Milliseconds, so 1000 is one second.
     */
    static final int TIMEOUT_MS = 1000;
    static final int ZERO_E = 0;
    static final int ONE_E = 1;
    static final int TWO_E = 2;
    static final String TEXT_C;
    public static final String TEXT_D;
    public static final String TEXT_E;
    static final String TEXT_F;

    static {
        // These strings are fixed when the class loads, and each final field must be assigned here
        // exactly once.
        TEXT_C = decodeString("");
        TEXT_D = decodeString("");
        TEXT_E = decodeString("");
        TEXT_F = decodeString("");
    }

    /**
     * Decodes an obfuscated string.
     */
    private static String decodeString(String string) {
        char chars[] = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key cycles over five values by index mod 5, so characters 0 and 5 share a key;
            // XOR is its own inverse, so running the loop again restores the input.
            switch (i % 5) {
                case 0:
                    key = (char) 0x68;
                    break;
                case 1:
                    key = (char) 0x3b;
                    break;
                case 2:
                    key = (char) 0x3f;
                    break;
                case 3:
                    key = (char) 0x23;
                    break;
                case 4:
                default:
                    key = (char) 0x31;
            }
            chars[i] ^= key;
        }
        return new String(chars);
    }
}
