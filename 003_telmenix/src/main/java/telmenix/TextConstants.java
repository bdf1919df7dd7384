/*
 * Package constants: two flags, four strings decoded once when the class loads, state, level and
 * layer codes, 0xRRGGBB colors, and timing values.
 */
package telmenix;

public class TextConstants {

    // Booleans
    static final boolean ENABLED_PRIMARY = true;
    static final boolean ENABLED_SECONDARY = true;

    // Strings
    static final String TEXT_ONE = unscrambleText("");
    static final String TEXT_TWO = unscrambleText("");
    static final String TEXT_THREE = unscrambleText("");
    static final String TEXT_FOUR = unscrambleText("");

    // Integers
    static final int NO_INDEX = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_ACTIVE = 1;
    static final int STATE_DONE = 2;
    static final int STATE_FAILED = 3;
    static final int LEVEL_ZERO = 0;
    static final int LEVEL_ONE = 1;
    static final int LEVEL_TWO = 2;
    static final int LEVEL_THREE = 3;
    static final int LAYER_BASE = 0;
    static final int LAYER_OVERLAY = 1;
    static final int LAYER_TOP = 2;

    // Colors
    static final int COLOR_RED_DARK = 0xFF4400;
    static final int COLOR_BLUE_DIM = 0x0044FF;
    static final int COLOR_YELLOW_PALE = 0xFFFF22;
    static final int COLOR_WHITE = 0xFFFFFF;

    // Timing / Misc
    static final int DELAY_MS = 1000;
    static final int OFFSET_ZERO = 0;
    static final int SPEED_SLOW = 3;
    static final int SPEED_MEDIUM = 2;

    // Decodes a string scrambled with a repeating five-key XOR.
    private static String unscrambleText(String input) {
        char[] array = input.toCharArray();
        int len = array.length;
        int i = 0;
        do {
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 34;
                    break;
                case 1:
                    xor = 71;
                    break;
                case 2:
                    xor = 123;
                    break;
                case 3:
                    xor = 6;
                    break;
                default:
                    xor = 77;
                    break;
            }
            array[i] = (char) (array[i] ^ xor);
            ++i;
        } while (i < len);
        return new String(array);
    }

}
