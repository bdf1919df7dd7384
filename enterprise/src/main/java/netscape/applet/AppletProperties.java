/*
 * A Properties table that falls back to the JVM system properties for keys it does not hold, and
 * that adds its own key-value pairs on top.
 */
package netscape.applet;

import java.util.Properties;

class AppletProperties extends Properties {
  AppletProperties() {
    // With system properties as the defaults, getProperty falls through to them. Entries put here
    // shadow them without changing System properties. Plain Hashtable.get does not consult the
    // defaults.
    super(System.getProperties());
  	put(unscramble(""),unscramble(""));
    put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	
    put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));

	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
	put(unscramble(""),unscramble(""));
  }
  
  /**
   * XORs each character with one of five fixed codes picked by its index modulo 5. Applying it
   * twice returns the input.
   */
  private static String unscramble (String str) {
    char[] chars = str.toCharArray ();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int code;
      switch (i % 5) {
      case 0: code = 31; break;
      case 1: code = 41; break;
      case 2: code = 104; break;
      case 3: code = 117; break;
      default: code = 109; break;
      }
      chars[i] = (char)(c ^ code);
    }
    String copy = new String (chars);			
    return copy;
  }
}
