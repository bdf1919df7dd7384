/*
 * Holds package-wide constants: two boolean switches, small index, phase and kind codes, 0xRRGGBB
 * colours, a timeout, and four strings computed once when the class initializes.
 */
package telmenix;

public class ViewerConstants {

  final static boolean useFallback = false;
  final static boolean useCache = true;


  final static int noIndex = -1;
  final static int indexZero = 0;
  final static int indexOne = 1;
  final static int indexTwo = 2;
  final static int indexThree = 3;
  final static int phaseZero = 0;
  final static int phaseOne = 1;
  final static int phaseTwo = 2;
  final static int phaseThree = 3;
  final static int kindZero = 0;
  final static int kindOne = 1;
  final static int kindTwo = 2;
  /**
   * Colours carry no alpha bits.
   */
  final static int colorDeep = 0xff4500;
  final static int colorMid = 0x0044ff;
  final static int colorLight = 0xffff22;
  final static int colorWhite = 0xffffff;
  final static int timeoutMs = 1000;
  final static int startMode = 0;

  final static int lengthThree = 3;
  final static int countTwo = 2;



  /**
   * Computed during class initialization, so they are fixed for the life of the program.
   */
  final static String titleText = decodeText("");
  final static String labelText = decodeText("");
  final static String hintText = decodeText("");
  final static String footerText = decodeText("");

  // XOR-decodes an obfuscated string literal
  private static String decodeText(String text) {
    // Same scheme as the copy in TelmeNix but with a different five-key cycle, so the two copies
    // are not interchangeable.
    char[] chars = text.toCharArray();
    int length = chars.length;
    boolean stepDone = true;
    int pos = 0;
    boolean decoded;
    if (length <= 1) {
      decoded = false;
    } else {
      decoded = true;
    }

    while (true) {
      while (!decoded) {
        char current = chars[pos];
        byte key;
        switch(pos % 5) {
          case 0:
            key = 26;
            break;
          case 1:
            key = 25;
            break;
          case 2:
            key = 18;
            break;
          case 3:
            key = 103;
            break;
          default:
            key = 67;
        }

        chars[pos] = (char)(current ^ key);
        ++pos;
        if (length != 0) {
          stepDone = true;
          decoded = stepDone;
          break;
        }

        decoded = stepDone;
      }

      if (pos >= length) {
        return (new String(chars));
      }

      decoded = false;
    }
  }
}
